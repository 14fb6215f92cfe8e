/*
 * Uncaught-exception handler that reports the failure and then passes it on to the thread's group.
 */
package app.core;

import java.util.Objects;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        // Reinstalls the handler this one replaced before doing anything else;
        // ThreadGroup.uncaughtException below falls back to the default handler, so it reaches
        // that saved handler and not this one again.
        Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
        Object[] args = new Object[0];
        ot.a_2.a.e(ex, "UncaughtException", args);
        try {
            ThreadGroup threadGroup = thread.getThreadGroup();
            // A terminated thread can have a null group; the NullPointerException is caught below
            // and reported the same way.
            Objects.requireNonNull(threadGroup);
            threadGroup.uncaughtException(thread, ex);
        } catch (Exception e) {
            Object[] errorArgs = new Object[0];
            ot.a_2.a.e(e, "UncaughtException", errorArgs);
        }
    }

    public CrashReporter(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }
}
