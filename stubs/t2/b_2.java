// Stands in for WorkManager's androidx.work.impl.utils.CancelWorkRunnable.forName(name, workManager, allowReschedule)
// under its obfuscated name.
package t2;

import androidx.work.impl.utils.CancelWorkRunnable;

public final class b_2 implements Runnable {
    final CancelWorkRunnable runnable;

    public b_2(k2.j_2 workManager, String name, boolean allowReschedule) {
        this.runnable = CancelWorkRunnable.forName(name, workManager.impl, allowReschedule);
    }

    @Override
    public void run() {
        runnable.run();
    }
}
