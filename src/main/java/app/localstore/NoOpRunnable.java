/*
 * Shared Runnable whose run does nothing, for callers that need a callback but no action.
 */
package app.localstore;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
