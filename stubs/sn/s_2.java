// Stands in for RxJava 2's io.reactivex.internal.operators.completable.CompletableToObservable under its obfuscated name.
package sn;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observer;

public final class s_2<T> extends jn.o_2<T> {
    final CompletableSource source;

    public s_2(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Completable.wrap(source).<T>toObservable().subscribe(observer);
    }
}
