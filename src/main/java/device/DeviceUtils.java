package device;

import android.content.Context;

/**
 * The device's screen metrics, shared with app.device.DeviceUtils, with the checks that these
 * callers add.
 */
public class DeviceUtils extends app.device.DeviceUtils {

    /**
     * Advanced search needs a device with Android 5 or newer.
     */
    public static boolean isSupported() {
        return android.os.Build.VERSION.SDK_INT >= 21;
    }

    /**
     * Reads the screen metrics again, after a configuration change.
     */
    public static void applyConfiguration(Context context) {
        init(context);
    }
}
