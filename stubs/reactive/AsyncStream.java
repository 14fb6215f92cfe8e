// Stands in for RxJava 2's io.reactivex.Observable under a readable name: of(items) is Observable.fromIterable.
package reactive;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class AsyncStream<T> extends Observable<T> {
    final Observable<T> source;

    AsyncStream(Observable<T> source) {
        this.source = source;
    }

    public static <T> AsyncStream<T> of(Iterable<? extends T> items) {
        return new AsyncStream<>(Observable.fromIterable(items));
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
