package xo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Screen metrics of the device: s is the display density, r the smallest screen width in dp,
 * D() tells a tablet (600 dp and wider) from a phone, m() gives the display size in pixels and
 * s(context) the height of the status bar in pixels.
 */
public class d0 {
    public static float s = Resources.getSystem().getDisplayMetrics().density;
    public static int r = Resources.getSystem().getConfiguration().smallestScreenWidthDp;

    public static boolean D() {
        return r >= 600;
    }

    public static Point m(Context context) {
        Point point = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
        return point;
    }

    public static int s(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
