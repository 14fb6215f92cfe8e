package accountsettings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;

import com.evsanor.pressreader.android.core.Service;
import app.bundles.BundleProduct;

import java.util.HashSet;
import java.util.Set;

import app.model.Resource;
import config.AppConfiguration;

/**
 * The account settings screen's state: the account's service, which subscription options and
 * auto-downloads are on, and the data a purchase needs.
 */
public class AccountSettingsViewModel extends ViewModel {

    /** Counts taps on the screen's service row. */
    public interface ClickTracker {
        void trackClick();
    }

    /** Opens a service's own page. */
    public interface ServiceNavigator {
        void openService(Service service);
    }

    /** What a purchase needs besides the product: the service it is made in. */
    public static final class PurchaseData {
        public final Service service;

        public PurchaseData(Service service) {
            this.service = service;
        }
    }

    /** A purchase the screen is asked to start with the store. */
    public static final class PurchaseRequest {
        public final BundleProduct product;
        public final PurchaseData data;

        public PurchaseRequest(BundleProduct product, PurchaseData data) {
            this.product = product;
            this.data = data;
        }
    }

    public final AppConfiguration configuration;
    public final ClickTracker tracker;
    public final ServiceNavigator navigator;
    /** The account's service; null until one is set. */
    public Service service;
    /** The cids, with their region, whose new issues download by themselves. */
    public final Set<String> autoDownloads = new HashSet<>();
    public final g0_2<Resource<PurchaseData>> purchaseData = new g0_2<>();
    public final g0_2<PurchaseRequest> purchaseRequests = new g0_2<>();

    public AccountSettingsViewModel(AppConfiguration configuration, ClickTracker tracker, ServiceNavigator navigator) {
        this.configuration = configuration;
        this.tracker = tracker;
        this.navigator = navigator;
    }

    /** An auto-delivery record (its cid and region) is on while the title downloads by itself. */
    public boolean isEnabled(String key, String value) {
        return isAutoDownloadEnabled(key, value);
    }

    public boolean isAutoDownloadEnabled(String cid, String region) {
        return autoDownloads.contains(cid + "/" + region);
    }

    public void setAutoDownloadEnabled(String cid, String region, boolean enabled) {
        if (enabled) {
            autoDownloads.add(cid + "/" + region);
        } else {
            autoDownloads.remove(cid + "/" + region);
        }
    }

    /** Asks the screen to start buying the product. */
    public void purchase(BundleProduct product, PurchaseData data) {
        purchaseRequests.l(new PurchaseRequest(product, data));
    }
}
