package app.device;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The device's screen metrics, read once by init, and the module object that the
 * components take for device-scoped providers.
 */
public class DeviceUtils {
    public static float density = 1.0f;
    /** The display's font scaling factor (density times the user's font scale). */
    public static float scaledDensity = 1.0f;
    /** The screen's size class from Configuration.SCREENLAYOUT_SIZE_MASK; above 3 is a tablet. */
    public static int screenSizeClass;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
        screenSizeClass = context.getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    public static boolean isTablet() {
        return screenSizeClass > 3;
    }

    /** True unless the system is in night mode. */
    public static boolean isLightTheme() {
        return (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES;
    }

    public static Point getDisplaySize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        return size;
    }

    /** How far the list has scrolled past a header of the given height, at most 1. */
    public static float computeFraction(RecyclerView recyclerView, int offset) {
        return Math.min(1f, recyclerView.computeVerticalScrollOffset() / (float) offset);
    }

    /** Readies a list to be set up again: the item decorations an earlier setup added are removed. */
    public static void configureRecycler(RecyclerView recyclerView) {
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
    }

    public static int lastVisiblePosition(RecyclerView recyclerView) {
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
    }
}
