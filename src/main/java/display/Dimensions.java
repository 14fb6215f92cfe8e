package display;

import app.device.DeviceUtils;

/** Sizes in dp turned into pixels of this display. */
public final class Dimensions {

    public static int scale(int dp) {
        return (int) (dp * DeviceUtils.density);
    }
}
