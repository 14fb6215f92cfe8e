// Stands in for RxJava 2's and RxAndroid's schedulers under a readable name: MAIN is
// AndroidSchedulers.mainThread(), IO is Schedulers.io().
package threads;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class Schedulers {
    public static final Scheduler MAIN = AndroidSchedulers.mainThread();
    public static final Scheduler IO = io.reactivex.schedulers.Schedulers.io();

    private Schedulers() {
    }
}
