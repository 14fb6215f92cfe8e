package device;

import android.content.Context;

/**
 * The device's screen metrics, shared with app.device.DeviceUtils, with the checks that these
 * callers add.
 */
public class DeviceUtils extends app.device.DeviceUtils implements servers.ServerSelector {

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

    /**
     * As a server selector the device keeps the server it was given and never switches.
     */
    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public String resolveUrl(String url) {
        return url;
    }

    @Override
    public boolean trySwitchServer() {
        return false;
    }
}
