/*
 * Shows a gifted-issue campaign page and lets the user claim the gift. onCreateView inflates the
 * layout and binds the views. It leaves the open button disabled at half opacity, subscribes to
 * network updates, and then calls loadCampaign. loadCampaign shows the progress view and loads
 * either a bundled sample or the campaign's promo block from the server. The result arrives on the
 * main thread and goes to a ResultRouter on success or a CallbackDispatcher on error. loadUserData
 * asks the server to allocate the gift for the current session. onDestroyView clears resources,
 * disposes the subscriptions and releases the helper.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import app.catalog.ResponseTransformer;
import app.catalog3.CampaignGiftRequests;
import app.catalog3.CampaignSampleLoader;
import app.dispatch.TaskDispatcher;
import app.dispatch2.CallbackDispatcher;
import app.model.NetworkUtils;
import app.registration.ErrorConsumer;

import account.ResultRouter;

import base.PageFragment;

import callbacks.ResultConsumer;

import campaigns.GiftCampaign;

import go.Schedulers;

import campaignhelper.CampaignHelper;

import io.reactivex.Scheduler;
import jn.Single;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import progress.Releasable;

import io.reactivex.disposables.Disposable;

import rn.g_2;
import rn.k_2;

import utils.ResourceCleaner;

import xn.q;

public class GiftedIssueCampaignFragment extends PageFragment {
    public static final int defaultValue = 0;
    public ImageView backgroundImage;
    public Button button;
    public TextView customText1;
    public TextView customText2;
    public TextView disclaimerText;
    public k_2 disposable;
    public CampaignHelper helper;
    public ImageView logoImage;
    public GiftCampaign session;
    public View shadowView;
    /**
     * Holds the most recent subscriber only; loadUserData overwrites the one from loadCampaign, so
     * onDestroyView disposes just the last one started.
     */
    public AtomicReference<Disposable> subscription;
    public View rootView;
    public View progressView;
    /**
     * loadUserData sets this and nothing in this class clears it, so later calls return early
     * without a second allocation request.
     */
    public volatile boolean allocating = false;
    public mn.a_2 subscriptions = new mn.a_2();

    public final void loadCampaign() {
        this.progressView.setVisibility(0);
        // The arguments must carry an "id" string; the value "-1" selects preview mode.
        String string = getArgs().getString("id");
        Single single;
        if (string.equals("-1")) {
            // Preview mode: emit the bundled sample campaign
            CampaignSampleLoader loader = CampaignSampleLoader.instance;
            xn.n_2 source = new xn.n_2<>(loader);
            TimeUnit unit = TimeUnit.SECONDS;
            Scheduler scheduler = Schedulers.b;
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // Both the wrapping and the E call use the Schedulers.b scheduler; the unit value only
            // feeds the null check above.
            single = new xn.c_2<>(source, scheduler).E(scheduler);
        } else {
            jn.u_2 request = new ApiRequest(android.support.v4.media.b_2.c(),
                    String.format("v1/gifts/campaigns/%s/promoblock", string)).execute();
            ResponseTransformer transformer = ResponseTransformer.instance;
            single = new q<>(request, transformer);
        }
        // Results are delivered on the Android main thread, so both callbacks can update views
        // directly.
        Single singleObserveOn = single.u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        g_2 subscriber = new g_2<>(new ResultRouter(this, 2),
                new CallbackDispatcher(this, 7));
        singleObserveOn.d(subscriber);
        // Kept so onDestroyView can dispose the request if the view goes away before it finishes.
        this.subscription = subscriber;
    }

    public final void loadUserData() {
        if (this.allocating) {
            return;
        }
        this.allocating = true;
        GiftCampaign campaign = this.session;
        // The session, with its campaign id and issue, must be set before this runs, or these
        // field reads throw NullPointerException.
        jn.b_2 allocation = CampaignGiftRequests.allocateGift(campaign.campaignId, campaign.issue.id);
        jn.b_2 released = allocation.g(new Releasable<>(getActivity()));
        ResultConsumer onComplete = new ResultConsumer(this, 3);
        ErrorConsumer onError = new ErrorConsumer(this, 4);
        // The error consumer is passed first and the completion consumer second.
        rn.f_2 subscriber = new rn.f_2(onError, onComplete);
        released.a(subscriber);
        this.subscription = subscriber;
    }

    @Override
    public final void onDestroyView() {
        ResourceCleaner.clear();
        AtomicReference<Disposable> atomicReference = this.subscription;
        // This is null only if onCreateView never reached loadCampaign.
        if (atomicReference != null) {
            ((Disposable) atomicReference).dispose();
        }
        k_2 disposable = this.disposable;
        if (disposable != null) {
            io.reactivex.internal.disposables.DisposableHelper.dispose(disposable);
        }
        CampaignHelper helper = this.helper;
        if (helper != null) {
            helper.release();
        }
        // The parent teardown runs last, after this fragment's own subscriptions are disposed.
        super.onDestroyView();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_gifted_issue_campaign, viewGroup, false);
        this.rootView = viewInflate;
        // firstClick has kind 0, which returns without doing anything, so taps on the root view
        // are consumed with no action.
        viewInflate.setOnClickListener(ViewClickListener.firstClick);
        this.progressView = this.rootView.findViewById(R.id.progress);
        this.logoImage = (ImageView) this.rootView.findViewById(R.id.customLogo);
        Button button = (Button) this.rootView.findViewById(R.id.open_button);
        this.button = button;
        button.setOnClickListener(new com.appboy.ui.inappmessage.views.a_2(this, 5));
        // The button starts disabled and dimmed; nothing in onCreateView enables it.
        this.button.setEnabled(false);
        this.button.setAlpha(0.5f);
        this.shadowView = this.rootView.findViewById(R.id.customShadow);
        this.backgroundImage = (ImageView) this.rootView.findViewById(R.id.imageBackground);
        this.customText1 = (TextView) this.rootView.findViewById(R.id.userCustom1);
        this.customText2 = (TextView) this.rootView.findViewById(R.id.userCustom2);
        this.disclaimerText = (TextView) this.rootView.findViewById(R.id.disclaimer);
        this.disposable = (k_2) NetworkUtils.subscribe(new TaskDispatcher(this, 5));
        // This must come after progressView is assigned, because loadCampaign makes that view
        // visible.
        loadCampaign();
        return this.rootView;
    }
}
