package util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public final class DeviceUtils {
    /** The screen density: pixels per dp. */
    public static float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
    private DeviceUtils() {
    }

    /** The size of the display in pixels. */
    public static android.graphics.Point getScreenSize(Context context) {
        return app.device.DeviceUtils.getDisplaySize(context);
    }

    /** Puts text on the clipboard under label and tells the user with message. */
    public static void copyToClipboard(Context context, String label, String text, String message) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** How far the list has scrolled over the given height, from 0 to 1. */
    public static float getScrollFraction(androidx.recyclerview.widget.RecyclerView recyclerView, int height) {
        return Math.min(1f, recyclerView.computeVerticalScrollOffset() / (float) height);
    }

    /** Whether the app runs on a tablet. */
    public static boolean isTablet() {
        return app.device.DeviceUtils.isTablet();
    }
}
