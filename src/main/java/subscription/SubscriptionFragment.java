package subscription;

import androidx.fragment.app.Fragment;

import app.library.LibraryItem;

/**
 * Shows one subscription: its calendar of issues, thumbnail and issue date.
 */
public class SubscriptionFragment extends Fragment {
    public static final Companion Companion = new Companion();

    /** The subscribed issue the screen shows. */
    public LibraryItem subscription;

    public LibraryItem getSubscription() {
        return subscription;
    }

    public static final class Companion {
    }
}
