package app.tracking;

import androidx.lifecycle.ViewModel;

import config.UserSettings;

/** View model of the splash screen. */
public class SplashViewModel extends ViewModel {
    public final UserSettings userSettings;
    public final mn.a_2 disposables = new mn.a_2();
    public final androidx.lifecycle.g0_2<SplashEvent> events = new androidx.lifecycle.g0_2<>();

    public SplashViewModel(UserSettings userSettings) {
        this.userSettings = userSettings;
    }
}
