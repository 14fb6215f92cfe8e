package orders;

import androidx.fragment.app.Fragment;

/**
 * The user's orders page.
 */
public class OrdersFragment extends Fragment {
    public Object orders;

    public void onOrdersUpdated(Object orders) {
        this.orders = orders;
    }
}
