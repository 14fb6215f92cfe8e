// Stands in for io.reactivex.schedulers.Schedulers (RxJava 2) under a readable name: background is Schedulers.io().
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerProvider {
    public static final Scheduler background = Schedulers.io();

    private SchedulerProvider() {
    }
}
