package purchase;

import androidx.fragment.app.Fragment;

import app.core.ServiceLocator;
import billing.BillingManager;

/** The products a user can buy; a tapped product starts the store's purchase flow. */
public class ProductsFragment extends Fragment {
    public BillingManager getBillingManager() {
        return ServiceLocator.getInstance().getBillingService();
    }
}
