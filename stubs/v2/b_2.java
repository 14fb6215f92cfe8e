// Stands in for WorkManager's androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor under its obfuscated
// name: a(runnable) is executeOnBackgroundThread.
package v2;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class b_2 {
    final TaskExecutor executor;

    public b_2(TaskExecutor executor) {
        this.executor = executor;
    }

    public void a(Runnable runnable) {
        executor.executeOnBackgroundThread(runnable);
    }
}
