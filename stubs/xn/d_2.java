// Stands in for RxJava 2's io.reactivex.internal.operators.single.SingleDelayWithCompletable (the source is subscribed to once the other completes) under its obfuscated name.
package xn;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;

public final class d_2<T> extends jn.Single<T> {
    final SingleSource<T> source;
    final CompletableSource other;

    public d_2(SingleSource<T> source, CompletableSource other) {
        this.source = source;
        this.other = other;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Completable.wrap(other).andThen(source).subscribe(observer);
    }
}
