// Stands in for RxJava 2's io.reactivex.internal.operators.completable.CompletableOnErrorComplete under its
// obfuscated name: an error of the source ends it as complete.
package sn;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public final class n_2 extends jn.b_2 {
    final CompletableSource source;

    public n_2(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.wrap(source).onErrorComplete().subscribe(observer);
    }
}
