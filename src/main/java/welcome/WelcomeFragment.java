package welcome;

import androidx.fragment.app.Fragment;

/** The welcome screen; finishWelcome leaves it, telling whether it was completed or skipped. */
public abstract class WelcomeFragment extends Fragment {
    public abstract void finishWelcome(boolean completed, boolean skipped);
}
