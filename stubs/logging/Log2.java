// Stands in for Timber (timber.log.Timber, Timber.Tree and its forest tree) under renamed members; maps each to Timber.
package logging;

import timber.log.Timber;

public final class Log2 {
    /** The forest: logs to every planted tree. The callers name it several ways. */
    public static final Logger logger = new Logger();
    public static final Logger DEFAULT = logger;
    public static final Logger LOGGER = logger;
    public static final Logger INSTANCE = logger;
    public static final Logger log = logger;

    private Log2() {
    }

    public static void log(Throwable t) {
        Timber.e(t);
    }

    public static void logError(Throwable t) {
        Timber.e(t);
    }

    public static void logException(Throwable t) {
        Timber.e(t);
    }

    public static void report(Throwable t) {
        Timber.e(t);
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }

    /** The logger for service requests and responses. */
    public static Logger requests() {
        return logger;
    }

    /** Timber's forest tree: tag applies to the next entry only. */
    public static final class Logger {
        public void tag(String tag) {
            Timber.tag(tag);
        }

        public void setTag(String tag) {
            Timber.tag(tag);
        }

        public void log(Throwable t) {
            Timber.e(t);
        }

        public void log(String message) {
            Timber.d(message);
        }

        public void message(String message) {
            log(message);
        }

        public void exception(Throwable t) {
            log(t);
        }

        public void logMessage(String message) {
            Timber.d(message);
        }

        public void logThrowable(Throwable t, String message) {
            Timber.e(t, message);
        }

        public void debug(String message) {
            Timber.d(message);
        }

        public void info(String message) {
            Timber.i(message);
        }

        public void warn(String message) {
            Timber.w(message);
        }

        public void error(String message) {
            Timber.e(message);
        }

        public void error(Throwable t) {
            Timber.e(t);
        }

        public void error(Throwable t, String message) {
            Timber.e(t, message);
        }

        public void errorWithArgs(Throwable t, String message, Object[] args) {
            Timber.e(t, message, args);
        }

        public void report(Throwable t) {
            Timber.e(t);
        }
    }

    /** A Timber tree that receives each entry's priority, tag and full message. */
    public abstract static class Tree extends Timber.Tree {
        public abstract void log(int priority, String tag, String message);

        @Override
        protected final void log(int priority, String tag, String message, Throwable t) {
            log(priority, tag, message);
        }
    }
}
