package radio;

import app.tasks.TaskRunner;
import threading.WorkerPool;

/**
 * Radio playback work, run on its own worker pool.
 */
public final class RadioService {
    public final WorkerPool workerPool;
    public final TaskRunner taskRunner;

    public RadioService(WorkerPool workerPool, TaskRunner taskRunner) {
        this.workerPool = workerPool;
        this.taskRunner = taskRunner;
    }
}
