package app.bundlecards;

import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

/**
 * A row of the bundle cards list.
 */
public class BundleCardItem {
    /** A card that shows one bundle. */
    public static class BundleCard extends BundleCardItem {
        private final Bundle bundle;

        public BundleCard(Bundle bundle) {
            this.bundle = bundle;
        }

        public Bundle getBundle() {
            return bundle;
        }
    }
}
