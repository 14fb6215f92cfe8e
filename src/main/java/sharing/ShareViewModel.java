package sharing;

import androidx.lifecycle.ViewModel;

/**
 * View model of the share screen.
 */
public final class ShareViewModel extends ViewModel {
}
