package app.profile;

import androidx.lifecycle.ViewModel;

/**
 * View model of the profile screen.
 */
public final class ProfileViewModel extends ViewModel {
}
