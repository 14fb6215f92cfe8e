package notifications;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;

/**
 * The notifications page's state; refresh asks the page to load its list again.
 */
public class NotificationsViewModel extends ViewModel {
    public final g0_2<Boolean> refreshRequests = new g0_2<>();

    public void refresh() {
        refreshRequests.l(Boolean.TRUE);
    }
}
