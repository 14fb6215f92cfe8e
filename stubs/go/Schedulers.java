// Stands in for io.reactivex.schedulers.Schedulers (RxJava 2) under its real name with obfuscated members
// (the same class as go.a_2): b is computation(), c is io().
package go;

import io.reactivex.Scheduler;

public class Schedulers {
    /** Schedulers.computation() */
    public static final Scheduler b = io.reactivex.schedulers.Schedulers.computation();
    /** Schedulers.io() */
    public static final Scheduler c = io.reactivex.schedulers.Schedulers.io();

    protected Schedulers() {
    }
}
