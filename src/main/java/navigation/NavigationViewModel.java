package navigation;

import androidx.lifecycle.ViewModel;

/**
 * View model of the navigation screen.
 */
public final class NavigationViewModel extends ViewModel {
}
