// Stands in for RxJava 2's io.reactivex.internal.operators.observable.ObservableElementAtSingle, for the first item (NoSuchElementException if there is none) under its obfuscated name.
package wn;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.ObservableSource;

public final class h_2<T> extends jn.Single<T> {
    final ObservableSource<T> source;

    public h_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Observable.wrap(source).firstOrError().subscribe(observer);
    }
}
