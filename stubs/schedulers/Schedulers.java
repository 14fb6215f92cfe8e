// Stands in for io.reactivex.schedulers.Schedulers (RxJava 2) under a readable name whose callers name
// the io scheduler three ways: IO, io and io().
package schedulers;

import io.reactivex.Scheduler;

public final class Schedulers {
    // Schedulers.io(), through go.Schedulers: the field io hides the package name io here.
    public static final Scheduler IO = go.Schedulers.c;
    public static final Scheduler io = IO;

    private Schedulers() {
    }

    public static Scheduler io() {
        return IO;
    }
}
