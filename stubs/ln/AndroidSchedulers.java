// Stands in for io.reactivex.android.schedulers.AndroidSchedulers (RxAndroid 2) under its real name with
// the obfuscated member of ln.a_2 (the same class): a() is mainThread().
package ln;

import io.reactivex.Scheduler;

public class AndroidSchedulers {
    protected AndroidSchedulers() {
    }

    /** AndroidSchedulers.mainThread() */
    public static Scheduler a() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}
