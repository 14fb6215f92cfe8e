package app.logging;

import android.content.Context;
import android.util.Log;

import timber.log.Timber;

/**
 * The app's Timber tree: writes each log call to the system log.
 */
public final class LogTree extends Timber.Tree {
    public final Context context;

    public LogTree(Context context) {
        this.context = context;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        Log.println(priority, tag == null ? "App" : tag, message);
    }
}
