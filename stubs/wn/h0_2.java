// Stands in for RxJava 2's io.reactivex.internal.operators.observable.ObservableToListSingle (capacity hint 16) under its obfuscated name.
package wn;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.ObservableSource;
import java.util.List;

public final class h0_2<T> extends jn.Single<List<T>> {
    final ObservableSource<T> source;

    public h0_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super List<T>> observer) {
        Observable.wrap(source).toList(16).subscribe(observer);
    }
}
