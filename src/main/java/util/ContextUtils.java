package util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the activity behind a context, looking through context wrappers.
 */
public final class ContextUtils {
    public static final ContextUtils instance = new ContextUtils();

    /** The activity that context is or wraps, or null when there is none. */
    public static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public Activity findActivity(Context context) {
        return activityOf(context);
    }
}
