package ms;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device clock check of time-limited library items.
 */
public final class StringListUtils {
    private StringListUtils() {
    }

    /**
     * The clock is wrong when it shows a time earlier than the latest one this check has seen,
     * that is when it was set back. The latest time seen is kept in the preferences.
     */
    public static boolean isClockWrong(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("clock_check", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long latest = preferences.getLong("latest_time", 0L);
        if (now < latest) {
            return true;
        }
        preferences.edit().putLong("latest_time", now).apply();
        return false;
    }
}
