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
}
