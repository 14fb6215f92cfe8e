package i7;

import android.content.Context;

/**
 * Holds the application context for the server configuration.
 */
public final class a_2 {
    public final Context context;

    private a_2(Context context) {
        this.context = context;
    }

    public static a_2 a(Context context) {
        return new a_2(context.getApplicationContext());
    }
}
