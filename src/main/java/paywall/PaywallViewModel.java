package paywall;

import androidx.lifecycle.ViewModel;

/**
 * The paywall's state: whether the reader completed it, and how often it was shown again.
 */
public class PaywallViewModel extends ViewModel {
    /** How often the paywall opens again after being left incomplete. */
    public static final int MAX_RETRIES = 1;

    public boolean completed;
    public int retries;

    public boolean canRetry() {
        return retries < MAX_RETRIES;
    }
}
