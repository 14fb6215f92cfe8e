package app.notify;

import android.content.Context;

/**
 * The download manager that shows its progress as notifications on this context.
 */
public class NotificationHelper {
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }
}
