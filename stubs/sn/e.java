// Stands in for RxJava 2's io.reactivex.internal.operators.completable.CompletableEmpty under its
// obfuscated name: a is the instance, which completes at once.
package sn;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class e extends jn.b_2 {
    public static final e a = new e();

    private e() {
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.complete().subscribe(observer);
    }
}
