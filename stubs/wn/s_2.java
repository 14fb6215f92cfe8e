// Stands in for RxJava 2's io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable under its obfuscated name.
package wn;

import io.reactivex.Observable;
import io.reactivex.CompletableObserver;
import io.reactivex.ObservableSource;

public final class s_2<T> extends jn.b_2 {
    final ObservableSource<T> source;

    public s_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Observable.wrap(source).ignoreElements().subscribe(observer);
    }
}
