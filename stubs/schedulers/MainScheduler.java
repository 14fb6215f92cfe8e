// Stands in for io.reactivex.android.schedulers.AndroidSchedulers (RxAndroid 2) under a readable name:
// mainThread() and get() are AndroidSchedulers.mainThread().
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainScheduler {
    private MainScheduler() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
