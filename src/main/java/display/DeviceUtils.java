package display;

import android.content.Context;

/**
 * The device's screen metrics, shared with app.device.DeviceUtils, and the bottom inset that
 * views keep above the navigation bar.
 */
public class DeviceUtils extends app.device.DeviceUtils {

    /**
     * The height of the system navigation bar in pixels, 0 where the system has none.
     */
    public static int getBottomInset(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
