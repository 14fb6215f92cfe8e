package app.registration;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsService;

/** The sign-in screen. */
public abstract class SignInFragment extends Fragment {
    /** The position of the sign-in screen among the account pages. */
    public static int index;

    public abstract ViewModel viewModel();

    /** Ends the sign-in with its result. */
    public abstract void completeSignIn(boolean success, boolean close);

    /** Sets up the sign-in button of the screen's view. */
    public abstract void bindSignInButton(android.widget.TextView button);

    public static class ViewModel extends androidx.lifecycle.ViewModel {
        public final AnalyticsService analytics;

        public ViewModel(AnalyticsService analytics) {
            this.analytics = analytics;
        }
    }
}
