/*
 * Loads the signed-in user's service data and reacts to profile and session events. The
 * constructor takes the eligibility loader, the promo and profile repositories and the authorizer
 * from ServiceLocator. It then subscribes to ProfileEvent and SessionEvent on the Android main
 * thread and keeps both subscriptions in disposables. ensureServiceLoaded either starts
 * loadService or opens authorization. dispose calls d on disposables; the dismiss listeners call
 * dispose for their type 0.
 */
package ui.dismiss;

import android.app.Activity;
import android.content.Context;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

import transitions.AccountAuthorizer;
import bus.EventBus;
import app.core.ServiceLocator;
import app.dispatch.SwitchCallback;
import app.dispatch.TaskDispatcher;
import app.dispatch2.HomeLoadListener;
import app.library.SyncCallback;
import app.profile.ProfileRepository;
import app.profile.PromoRepository;
import progress.Releasable;
import app.session.ProfileEvent;
import app.session.SessionEvent;
import app.catalog3.TrialEligibilityLoader;

import app.model.ServiceLookup;

import xo.d0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ActivityPresenter implements startup.StartupController, SyncController {
    public final Activity activity;
    public TrialEligibilityLoader serviceProvider;
    public PromoRepository cacheStore;
    public ProfileRepository readerStore;
    public mn.a_2 disposables = new mn.a_2();
    public AccountAuthorizer navigator;

    public ActivityPresenter(Activity activity) {
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        app.device.DeviceUtils deviceUtils = serviceLocator.graph.application;
        ServiceLookup serviceLookup = serviceLocator.graph.storageProvider.get();
        // Throws NullPointerException when the graph has no application object, before anything
        // else is built.
        Objects.requireNonNull(deviceUtils);
        Intrinsics.checkNotNullParameter(serviceLookup, "serviceManager");
        this.serviceProvider = new TrialEligibilityLoader(serviceLookup);

        this.cacheStore = serviceLocator.graph.syncProvider.get();
        this.readerStore = serviceLocator.graph.contentProvider.get();
        this.activity = activity;
        this.navigator = ServiceLocator.getInstance().getAccounts();

        mn.a_2 disposables = this.disposables;
        EventBus eventBus = EventBus.instance;

        // ProfileEvent goes to SwitchCallback with tag 5 and SessionEvent to TaskDispatcher with
        // tag 4, both delivered on the main thread.
        disposables.b(eventBus.listen(ProfileEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new SwitchCallback(this, 5)));
        this.disposables.b(eventBus.listen(SessionEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new TaskDispatcher(this, 4)));
    }

    /**
     * Reads the current Service at call time and passes it to ResponseMappingFunction kind 0. That
     * function turns the eligibility response into a combined load using readerStore and
     * cacheStore, so both must be set first. z is handed on to SyncCallback.
     */
    public final void loadService(boolean z) {
        Service service = android.support.v4.media.b_2.c();
        this.disposables.b(this.serviceProvider.getEligibility().o(new ResponseMappingFunction(this, service, 0))
                .E(go.a_2.c).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).g(new Releasable<>(getThemedContext()))
                .C(new SyncCallback(this, z, 0),
                        new HomeLoadListener(this, 6)));
    }

    /**
     * A null or anonymous service opens authorization on the activity instead of loading; a real
     * account loads with z set to true. Returns this so calls can be chained.
     */
    public final ActivityPresenter ensureServiceLoaded() {
        Service service = android.support.v4.media.b_2.c();
        if (service != null && !service.isAnonymous()) {
            loadService(true);
        } else {
            this.navigator.openAuthorization(AccountAuthorizer.fromActivity(this.activity), null, true);
        }
        return this;
    }

    /** Whether the user confirmed the prompt; until then, closing the prompt ends the presenter. */
    public boolean confirmed;

    /** The user confirmed the prompt: the service is loaded, or sign-in opens. */
    public final void onConfirmed() {
        confirmed = true;
        ensureServiceLoaded();
    }

    /** The service was signed in (ProfileEvent): it is checked, and the result shown. */
    @Override
    public final void sync(boolean force) {
        loadService(force);
    }

    public final void dispose() {
        this.disposables.d();
    }

    public final Context getThemedContext() {
        // Returns a new themed wrapper around the activity on each call; loadService uses it for
        // the Releasable.
        return new j.d_2(this.activity, R.style.Theme_Pressreader);
    }
}
