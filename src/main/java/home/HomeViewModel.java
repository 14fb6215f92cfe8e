package home;

import androidx.lifecycle.ViewModel;

/** The home screen's state; refresh asks the screen's listeners to load it again. */
public final class HomeViewModel extends ViewModel {
    public final androidx.lifecycle.g0_2<Boolean> refreshRequests = new androidx.lifecycle.g0_2<>();

    public void refresh() {
        refreshRequests.l(Boolean.TRUE);
    }
}
