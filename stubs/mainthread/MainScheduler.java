// Stands in for io.reactivex.android.schedulers.AndroidSchedulers (RxAndroid 2) under a readable name:
// get() and instance() are AndroidSchedulers.mainThread().
package mainthread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainScheduler {
    private MainScheduler() {
    }

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler instance() {
        return AndroidSchedulers.mainThread();
    }
}
