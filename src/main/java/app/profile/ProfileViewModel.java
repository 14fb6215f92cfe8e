package app.profile;

import androidx.lifecycle.ViewModel;

/**
 * View model of the profile screen.
 */
public final class ProfileViewModel extends ViewModel {
    /** The actions sent to the profile, for the screen's handler. */
    public final androidx.lifecycle.g0_2<profile.ProfileAction> actions = new androidx.lifecycle.g0_2<>();

    public void sendAction(profile.ProfileAction action) {
        actions.l(action);
    }

    /** True while nobody is signed in to the profile's service. */
    public final androidx.lifecycle.g0_2<Boolean> guestState = new androidx.lifecycle.g0_2<>();
    /** The service the profile shows; the current one until loadProfile names another. */
    public com.evsanor.pressreader.android.core.Service service;

    public boolean isAuthorized() {
        com.evsanor.pressreader.android.core.Service current = service != null ? service : android.support.v4.media.b_2.c();
        return current != null && current.isAuthorized();
    }

    /** Shows the profile of the given service, asking the screen to refresh. */
    public void loadProfile(com.evsanor.pressreader.android.core.Service service) {
        this.service = service;
        sendAction(profile.ProfileAction.Refresh);
    }
}
