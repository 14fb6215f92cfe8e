package logging;

/** Logs an error the app handles without telling the user. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Throwable error) {
        Log2.logError(error);
    }
}
