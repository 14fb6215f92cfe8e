package app.model;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background executors: io for database and network work, DEFAULT for the rest.
 */
public final class Executor {
    public static final Executor io = new Executor(Executors.newCachedThreadPool());
    public static final Executor DEFAULT = new Executor(Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));

    /** One background thread, so work queued on it runs in order. */
    public static final Executor background = new Executor(Executors.newSingleThreadExecutor());
    public final ExecutorService service;

    public Executor(ExecutorService service) {
        this.service = service;
    }

    public void execute(Task task) {
        service.execute(task);
    }

    public void execute(Runnable work) {
        service.execute(work);
    }

    /** A piece of work for an executor. */
    public abstract static class Task implements Runnable {
    }
}
