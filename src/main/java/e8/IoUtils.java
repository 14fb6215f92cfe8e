package e8;

import android.content.Context;
import android.util.TypedValue;

/** Theme lookups of the feed's views. */
public final class IoUtils {

    /** The colour the context's theme gives the attribute, or 0 when the theme has none. */
    public static int resolveThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : 0;
    }
}
