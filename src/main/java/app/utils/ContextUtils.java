package app.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.app.Activity;

/** Context helpers. */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** The activity a view's context wraps, or the context itself when it wraps none. */
    public static Context resolve(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return context;
    }
}
