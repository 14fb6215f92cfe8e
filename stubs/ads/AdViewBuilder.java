// Stands in for the ad SDK's view builder: no ad service is reached here, so every ad slot gets an
// empty view.
package ads;

import android.content.Context;
import android.view.View;

import adplacement.AdsConfig;

public class AdViewBuilder {
    public View buildView(Context context, AdsConfig.Placement placement, Runnable onClick, Runnable onLoaded,
            Runnable onFailed, Runnable onClosed) {
        return new View(context);
    }
}
