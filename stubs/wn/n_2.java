// Stands in for RxJava 2's io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable under its obfuscated name.
package wn;

import io.reactivex.Observable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class n_2<T> extends jn.b_2 {
    final ObservableSource<T> source;
    final Function<? super T, ? extends CompletableSource> mapper;

    public n_2(ObservableSource<T> source, Function<? super T, ? extends CompletableSource> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Observable.wrap(source).flatMapCompletable(mapper).subscribe(observer);
    }
}
