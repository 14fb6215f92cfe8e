// Stands in for RxJava 2's io.reactivex.Flowable under its obfuscated name and members.
package jn;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import java.util.concurrent.TimeUnit;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public abstract class i_2<T> extends Flowable<T> {
    /** Flowable.bufferSize() */
    public static final int a_5 = Flowable.bufferSize();

    static <T> i_2<T> of(final Publisher<T> source) {
        return new i_2<T>() {
            @Override
            protected void subscribeActual(Subscriber<? super T> subscriber) {
                source.subscribe(subscriber);
            }
        };
    }

    /** debounce(timeout, MILLISECONDS) */
    public final i_2<T> f(long timeoutMillis) {
        return of(debounce(timeoutMillis, TimeUnit.MILLISECONDS));
    }

    /** observeOn */
    public final i_2<T> j(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** subscribe(onNext): the subscriber is returned as the Disposable. */
    public final ao.c_2<T> k(Consumer<? super T> onNext) {
        ao.c_2<T> subscriber = new ao.c_2<>(onNext);
        subscribe(subscriber);
        return subscriber;
    }

    /** subscribe(onNext, onError): the subscriber is returned as the Disposable. */
    public final io.reactivex.disposables.Disposable l(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError);
    }

    /** subscribe(onNext) under the readable name that AppBootstrap calls on EventBus.forEvent. */
    public final ao.c_2<T> observe(Consumer<? super T> onNext) {
        return k(onNext);
    }

    /** subscribeOn */
    public final i_2<T> p(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }
}
