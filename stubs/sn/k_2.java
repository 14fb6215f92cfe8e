// Stands in for io.reactivex.internal.operators.completable.CompletableFromSingle (RxJava 2)
// under its obfuscated name: a Completable that ends when the single succeeds or fails.
package sn;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleSource;

public final class k_2<T> extends jn.b_2 {
    public final SingleSource<T> single;

    public k_2(SingleSource<T> single) {
        this.single = single;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.fromSingle(single).subscribe(observer);
    }
}
