// Stands in for RxJava 2's io.reactivex.Observable under its obfuscated name and members.
package jn;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public abstract class o_2<T> extends Observable<T> {

    /** subscribe(onNext, onError, onComplete, onSubscribe) */
    public final io.reactivex.disposables.Disposable o(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
            io.reactivex.functions.Action onComplete, Consumer<? super io.reactivex.disposables.Disposable> onSubscribe) {
        return subscribe(onNext, onError, onComplete, onSubscribe);
    }

    public static <T> o_2<T> of(final ObservableSource<T> source) {
        return new o_2<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    public static <T1, T2, R> o_2<R> e(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2,
            BiFunction<? super T1, ? super T2, ? extends R> combiner) {
        return of(Observable.combineLatest(source1, source2, combiner));
    }

    @SafeVarargs
    public static <T, R> o_2<R> f(Function<? super Object[], ? extends R> combiner, int bufferSize,
            ObservableSource<? extends T>... sources) {
        return of(Observable.combineLatest(combiner, bufferSize, sources));
    }

    public static <T> o_2<T> h(Throwable error) {
        return of(Observable.<T>error(error));
    }

    public static <T> o_2<T> j(Iterable<? extends T> source) {
        return of(Observable.fromIterable(source));
    }

    public static <T> o_2<T> k(T item) {
        return of(Observable.just(item));
    }

    /** flatMap */
    public final <R> o_2<R> i(Function<? super T, ?> mapper) {
        return of(flatMap((Function<? super T, ? extends ObservableSource<? extends R>>) mapper));
    }

    /** observeOn */
    public final o_2<T> m(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** subscribe(onNext): the observer is returned as the Disposable. */
    public final rn.k_2<T> n(Consumer<? super T> onNext) {
        rn.k_2<T> observer = new rn.k_2<>(onNext);
        subscribe(observer);
        return observer;
    }

    /** subscribeOn */
    public final o_2<T> q(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }
}
