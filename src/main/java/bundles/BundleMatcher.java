package bundles;

import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.util.List;

import app.bundles.UserBundle;
import helpers.DateUtils;

/** Whether the bundles a user holds cover a publication. */
public final class BundleMatcher {
    private BundleMatcher() {
    }

    /**
     * True when a catalog bundle with the id of one of the user's bundles lists one of the cids;
     * ignoreCase compares the cids without case. No catalog bundles give false.
     */
    public static boolean containsAny(List<UserBundle> userBundles, List<String> cids, boolean ignoreCase, List<Bundle> bundles) {
        if (bundles == null) {
            return false;
        }
        for (UserBundle userBundle : userBundles) {
            for (Bundle bundle : bundles) {
                if (String.valueOf(userBundle.id).equals(bundle.id) && DateUtils.containsAny(java.util.Collections.singletonList(bundle), cids, ignoreCase)) {
                    return true;
                }
            }
        }
        return false;
    }
}
