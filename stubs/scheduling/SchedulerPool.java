// Stands in for io.reactivex.schedulers.Schedulers (RxJava 2) under a readable name: background is Schedulers.io().
package scheduling;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerPool {
    public static final Scheduler background = Schedulers.io();

    private SchedulerPool() {
    }
}
