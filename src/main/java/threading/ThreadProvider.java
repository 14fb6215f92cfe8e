package threading;

import java.util.concurrent.Executor;

/**
 * The thread that analytics work runs on.
 */
public final class ThreadProvider {
    public final Executor executor;

    public ThreadProvider(Executor executor) {
        this.executor = executor;
    }
}
