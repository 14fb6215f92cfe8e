// Stands in for RxJava 2's io.reactivex.internal.operators.completable.CompletableAndThenCompletable under
// its obfuscated name: source, then next.
package sn;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public final class a_2 extends jn.b_2 {
    final CompletableSource source;
    final CompletableSource next;

    public a_2(CompletableSource source, CompletableSource next) {
        this.source = source;
        this.next = next;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.wrap(source).andThen(next).subscribe(observer);
    }
}
