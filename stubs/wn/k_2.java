// Stands in for RxJava 2's io.reactivex.internal.operators.observable.ObservableFilter under its obfuscated name.
package wn;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Predicate;

public final class k_2<T> extends jn.o_2<T> {
    final ObservableSource<T> source;
    final Predicate<? super T> predicate;

    public k_2(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.wrap(source).filter(predicate).subscribe(observer);
    }
}
