package bundles;

import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

/** The list of bundles on offer; a tapped bundle goes to the listener. */
public class BundleAdapter {
    public Listener listener;

    public interface Listener {
        void onBundleClicked(Bundle bundle);
    }
}
