package startup;

import androidx.lifecycle.ViewModel;

/**
 * View model of the start screen.
 */
public final class StartupViewModel extends ViewModel {
}
