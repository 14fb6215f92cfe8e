package resources;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Finds resources by name, for configurations that name them in text. */
public final class ResourceLookup {
    /** The date format of the registration configuration (year-month-day). */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private ResourceLookup() {
    }

    /** The id of the resource of that type and name in the app's package, or 0 when there is none. */
    public static int getIdentifier(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
