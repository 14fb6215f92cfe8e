package app.ui.click;

import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.core.catalog.bundles.NewspaperBundleInfo;

/** Lists the newspapers of a bundle; a tap on one is passed to the listener. */
public class BundleNewspaperAdapter {

    /** Told which newspaper of which bundle was tapped. */
    public interface Listener {
        void onNewspaperClick(NewspaperBundleInfo newspaper, Bundle bundle);
    }

    public Listener listener;
}
