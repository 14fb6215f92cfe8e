// Stands in for RxJava 2's io.reactivex.internal.operators.observable.ObservableMap under its obfuscated name.
package wn;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class w_2<T, R> extends jn.o_2<R> {
    final ObservableSource<T> source;
    final Function<? super T, ? extends R> mapper;

    public w_2(ObservableSource<T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Observer<? super R> observer) {
        Observable.wrap(source).map(mapper).subscribe(observer);
    }
}
