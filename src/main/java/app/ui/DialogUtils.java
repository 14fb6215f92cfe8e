package app.ui;

import android.content.Context;
import android.os.Handler;

import app.model.Resource;

/**
 * The main-thread handler that the UI posts to, the failed-load state shown for an error, and the
 * module object that the components take for UI-scoped providers.
 */
public class DialogUtils {
    /** Set by ServiceLocator on start, on the main looper. */
    public static Handler handler;

    public static Handler getMainHandler() {
        return handler;
    }

    public static Handler getDispatcher() {
        return handler;
    }

    /** The failed state that shows the error's message, with a retry offered. */
    public static <T> Resource<T> toResource(Throwable error, Context context) {
        return new Resource.Error<>(toMessage(error, context), true);
    }

    /** The text shown to the user for the error: its message, or a general one. */
    public static String toMessage(Throwable error, Context context) {
        String message = error.getMessage();
        return message != null ? message : context.getString(com.evsanor.pdi.android.hc.R.string.error_network_error);
    }
}
