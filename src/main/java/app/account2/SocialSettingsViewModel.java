/*
 * Holds the news digest and promo subscription flags for the current service and sends changes to
 * the server. applyOption always sends both flags: the one being changed takes the new value, and
 * the other takes its stored field. The stored fields change only when ApplyOptionRunnable runs,
 * and a failure goes to OptionErrorConsumer. Each request joins disposables, on which e calls d.
 */
package app.account2;

import androidx.lifecycle.x0_2;

import app.analytics.AnalyticsService;
import app.catalog3.AccountRequests;
import app.model.ServiceLookup;

import com.evsanor.pressreader.android.core.Service;

import kotlin.NoWhenBranchMatchedException;

public final class SocialSettingsViewModel extends x0_2 {
    public final AnalyticsService analyticsTracker;
    public final mn.a_2 disposables;
    public final pr.b_2 eventFlow;
    public final or.a_2 eventSender;
    /**
     * Both flags start false, the Java field default, until an applied change sets them.
     */
    public boolean newsEnabled;
    public boolean promoEnabled;
    public final Service service;

    public SocialSettingsViewModel(ServiceLookup serviceManager, AnalyticsService analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
        this.disposables = new mn.a_2();
        this.service = serviceManager.getCurrentService();
        or.e channel = j9.a_2.h(-1, null, 6);
        this.eventSender = (or.a_2) channel;
        this.eventFlow = (pr.b_2) ms.a_2.n0(channel);
    }

    public final void applyOption(Option option, boolean enabled) {
        String str;
        switch (option) {
            case NEWS:
                str = "newsdigest";
                break;
            case PROMO:
                str = "promo";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Example: promoEnabled is true and the user turns NEWS on, so this sends promo true and
        // news true, and tags the change "newsdigest" for analytics.
        a0.d_2.f0(this.disposables, AccountRequests.updateNotificationSettings(this.service, option == Option.PROMO ? enabled : this.promoEnabled, option == Option.NEWS ? enabled : this.newsEnabled).p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).u(new ApplyOptionRunnable(this, str, enabled, option), new OptionErrorConsumer(this, option, enabled)));
    }

    @Override // androidx.lifecycle.x0_2
    public final void e() {
        this.disposables.d();
    }

    public enum Option {
        NEWS,
        PROMO
    }
}
