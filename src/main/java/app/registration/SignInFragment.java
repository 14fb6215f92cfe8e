package app.registration;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsService;

/** The sign-in screen. */
public abstract class SignInFragment extends Fragment {
    public abstract ViewModel viewModel();

    /** Ends the sign-in with its result. */
    public abstract void completeSignIn(boolean success, boolean close);

    public static class ViewModel extends androidx.lifecycle.ViewModel {
        public final AnalyticsService analytics;

        public ViewModel(AnalyticsService analytics) {
            this.analytics = analytics;
        }
    }
}
