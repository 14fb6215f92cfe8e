// Stands in for the Marfeel Compass SDK's holder of the application context, which the SDK reads
// when it starts; the Maven registry here doesn't serve that SDK.
package compasscore;

import android.content.Context;

public final class CompassContextHolder {
    public static Context context;

    private CompassContextHolder() {
    }
}
