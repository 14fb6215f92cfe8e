package app.profile;

import androidx.lifecycle.ViewModel;

/**
 * View model of the profile screen: follows the service that the app changes to (a sign-in, or the device's own
 * account after a sign-out), from the current one on, and refreshes once a catalog is updated.
 */
public final class ProfileViewModel extends ViewModel {
    /** The actions sent to the profile, for the screen's handler. */
    public final androidx.lifecycle.g0_2<profile.ProfileAction> actions = new androidx.lifecycle.g0_2<>();

    public void sendAction(profile.ProfileAction action) {
        actions.l(action);
    }

    /** True while nobody is signed in to the profile's service. */
    public final androidx.lifecycle.g0_2<Boolean> guestState = new androidx.lifecycle.g0_2<>();
    /** The service the profile shows. */
    public com.evsanor.pressreader.android.core.Service service;
    public final mn.a_2 disposables = new mn.a_2();

    public ProfileViewModel() {
        disposables.b(bus.EventBus.bus.listen(app.events.ServiceChangedEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new app.library2.UiResultHandler(this, 3)));
        // The service's titles, which its page names, come with its catalog.
        disposables.b(bus.EventBus.bus.listen(pd.CatalogUpdatedEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new app.dispatch.TaskDispatcher(this, 10)));
        guestState.l(!isAuthorized());
        loadProfile(android.support.v4.media.b_2.c());
    }

    /** Whether a user is signed in to the current service (a device's own account is not). */
    public boolean isAuthorized() {
        com.evsanor.pressreader.android.core.Service current = android.support.v4.media.b_2.c();
        return current != null && current.isSignedIn();
    }

    /** Shows the profile of the given service, asking the screen to refresh. */
    public void loadProfile(com.evsanor.pressreader.android.core.Service service) {
        this.service = service;
        sendAction(profile.ProfileAction.Refresh);
    }

    @Override
    protected void onCleared() {
        disposables.d();
    }
}
