/*
 * Updates the settings view model once a notification option request is handled. It posts a
 * ProfileUpdatedEvent for the current service when there is one, tracks the change, and records
 * the new value in newsEnabled or promoEnabled. applyOption builds it with the analytics name and
 * value of that request.
 */
package app.account2;

import bus.EventBus;
import events.ProfileUpdatedEvent;

import com.evsanor.pressreader.android.core.Service;

public final class ApplyOptionRunnable implements nn.a_2 {
    public final String analyticsName;
    public final boolean enabled;
    public final SocialSettingsViewModel.Option option;
    public final SocialSettingsViewModel screen;

    public ApplyOptionRunnable(SocialSettingsViewModel socialSettingsViewModel, String str, boolean enabled, SocialSettingsViewModel.Option option) {
        this.screen = socialSettingsViewModel;
        this.analyticsName = str;
        this.enabled = enabled;
        this.option = option;
    }

    @Override // nn.a_2
    public final void run() {
        SocialSettingsViewModel socialSettingsViewModel = this.screen;
        String str = this.analyticsName;
        boolean enabled = this.enabled;
        SocialSettingsViewModel.Option option = this.option;
        Service service = socialSettingsViewModel.service;
        if (service != null) {
            EventBus.instance.post(new ProfileUpdatedEvent(service));
        }
        socialSettingsViewModel.analyticsTracker.trackSubscriptionChanged(str, enabled);
        // Recording the value matters because applyOption sends both flags every time; after NEWS
        // is set true here, a later PROMO request sends news as true.
        switch (option) {
            case NEWS:
                socialSettingsViewModel.newsEnabled = enabled;
                break;
            case PROMO:
                socialSettingsViewModel.promoEnabled = enabled;
                break;
            default:
                break;
        }
    }
}
