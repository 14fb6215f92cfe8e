// Stands in for the app-store (Google Play Billing) purchase records of single issues: no purchase
// is ever found here, so every issue counts as unpaid.
package billing;

import com.evsanor.pressreader.android.core.Service;

public final class Purchases {

    /** The purchase of the title cid made with the service's account, or null when there is none. */
    public static Object find(String cid, Service service) {
        return null;
    }
}
