// Stands in for RxJava 2's ObservableOnErrorNext under a readable name: on an error the source is
// replaced by the ObservableSource that the function gives for it.
package fallback;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

public final class FallbackSource<T> extends Observable<T> {
    final ObservableSource<T> source;
    final Function<? super Throwable, ? extends ObservableSource<? extends T>> fallback;

    public FallbackSource(ObservableSource<T> source, Function<? super Throwable, ? extends ObservableSource<? extends T>> fallback) {
        this.source = source;
        this.fallback = fallback;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.wrap(source).onErrorResumeNext(fallback).subscribe(observer);
    }
}
