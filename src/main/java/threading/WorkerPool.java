package threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A named pool of size worker threads.
 */
public final class WorkerPool {
    public final String name;
    public final ExecutorService executor;

    public WorkerPool(String name, int size) {
        this.name = name;
        this.executor = Executors.newFixedThreadPool(size, runnable -> new Thread(runnable, name));
    }
}
