// Stands in for RxJava 2's io.reactivex.Single under its obfuscated name and members; what it builds are jn.Single, the same class under its other name.
package jn;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import org.reactivestreams.Publisher;

public abstract class u_2<T> extends io.reactivex.Single<T> {

    public static <T> jn.Single<T> n(Throwable error) {
        return jn.Single.of(io.reactivex.Single.<T>error(error));
    }

    public static <T> jn.Single<T> r(Callable<? extends T> callable) {
        return new xn.n_2<T>(callable);
    }

    public static <T> jn.Single<T> s(T item) {
        return jn.Single.of(io.reactivex.Single.just(item));
    }

    public static <T, R> jn.Single<R> G(Iterable<? extends SingleSource<? extends T>> sources, Function<? super Object[], ? extends R> zipper) {
        return jn.Single.of(io.reactivex.Single.zip(sources, zipper));
    }

    public static <T1, T2, T3, T4, R> jn.Single<R> H(SingleSource<? extends T1> source1, SingleSource<? extends T2> source2,
            SingleSource<? extends T3> source3, SingleSource<? extends T4> source4,
            Function4<? super T1, ? super T2, ? super T3, ? super T4, ? extends R> zipper) {
        return jn.Single.of(io.reactivex.Single.zip(source1, source2, source3, source4, zipper));
    }

    public static <T1, T2, R> jn.Single<R> I(SingleSource<? extends T1> source1, SingleSource<? extends T2> source2,
            BiFunction<? super T1, ? super T2, ? extends R> zipper) {
        return jn.Single.of(io.reactivex.Single.zip(source1, source2, zipper));
    }

    @SafeVarargs
    public static <T, R> jn.Single<R> J(Function<? super Object[], ? extends R> zipper, SingleSource<? extends T>... sources) {
        return jn.Single.of(io.reactivex.Single.zipArray(zipper, sources));
    }

    public final void d(SingleObserver<? super T> observer) {
        subscribe(observer);
    }

    public final T f() {
        return blockingGet();
    }

    public final jn.Single<T> g(SingleTransformer<? super T, ? extends T> transformer) {
        return jn.Single.of(compose(transformer));
    }

    public final jn.Single<T> i(long delayMillis) {
        return jn.Single.of(delay(delayMillis, TimeUnit.MILLISECONDS));
    }

    /** doOnError(onError) */
    public final jn.Single<T> k(Consumer<? super Throwable> onError) {
        return jn.Single.of(doOnError(onError));
    }

    /** doOnSuccess(onSuccess) */
    public final jn.Single<T> m(Consumer<? super T> onSuccess) {
        return jn.Single.of(doOnSuccess(onSuccess));
    }

    public final <R> jn.Single<R> o(Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        return jn.Single.of(flatMap(mapper));
    }

    public final <R> o_2<R> q(Function<? super T, ? extends io.reactivex.ObservableSource<? extends R>> mapper) {
        return o_2.of(flatMapObservable(mapper));
    }

    public final <R> jn.Single<R> t(Function<? super T, ? extends R> mapper) {
        return new xn.q<T, R>(this, mapper);
    }

    public final jn.Single<T> u(Scheduler scheduler) {
        return jn.Single.of(observeOn(scheduler));
    }

    public final jn.Single<T> w(Function<Throwable, ? extends T> resumeFunction) {
        return jn.Single.of(onErrorReturn(resumeFunction));
    }

    public final jn.Single<T> x(T item) {
        return jn.Single.of(onErrorReturnItem(item));
    }

    public final jn.Single<T> y() {
        return jn.Single.of(onTerminateDetach());
    }

    public final jn.Single<T> z(Function<? super io.reactivex.Flowable<Throwable>, ? extends Publisher<?>> handler) {
        return jn.Single.of(retryWhen(handler));
    }

    /** subscribe(): the result is dropped, errors go to RxJava's error handler. */
    public final io.reactivex.disposables.Disposable A() {
        rn.g_2<T> observer = new rn.g_2<>(io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);
        subscribe(observer);
        return observer;
    }

    /** subscribe(onSuccess, onError): the observer is returned as the Disposable. */
    public final io.reactivex.disposables.Disposable C(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        rn.g_2<T> observer = new rn.g_2<>(onSuccess, onError);
        subscribe(observer);
        return observer;
    }

    public final jn.Single<T> E(Scheduler scheduler) {
        return jn.Single.of(subscribeOn(scheduler));
    }

    public final jn.Single<T> toSingle() {
        return jn.Single.of(this);
    }

    public final o_2<T> F() {
        return o_2.of(toObservable());
    }
}
