// Stands in for Timber's forest (timber.log.Timber.Forest) under a renamed name: INSTANCE.d logs to every planted tree.
package logging;

import timber.log.Timber;

public final class Logger {
    public static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static void log(Throwable t) {
        Timber.e(t);
    }

    public void d(Throwable t) {
        Timber.d(t);
    }
}
