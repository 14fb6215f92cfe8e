// Stands in for RxJava 2's io.reactivex.Completable under its obfuscated name and members.
package jn;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public abstract class b_2 extends Completable {

    static b_2 of(final CompletableSource source) {
        return new b_2() {
            @Override
            protected void subscribeActual(CompletableObserver observer) {
                source.subscribe(observer);
            }
        };
    }

    public static b_2 h(Iterable<? extends CompletableSource> sources) {
        return of(Completable.merge(sources));
    }

    public static b_2 m(Action action) {
        return of(Completable.fromAction(action));
    }

    public static <T> b_2 o(SingleSource<T> single) {
        return of(Completable.fromSingle(single));
    }

    public final void a(CompletableObserver observer) {
        subscribe(observer);
    }

    public final b_2 b(CompletableSource next) {
        return of(andThen(next));
    }

    public final b_2 g(CompletableTransformer transformer) {
        return of(compose(transformer));
    }

    /** doOnError */
    public final b_2 j(Consumer<? super Throwable> onError) {
        return of(doOnError(onError));
    }

    /** doOnComplete */
    public final b_2 k(Action onComplete) {
        return of(doOnComplete(onComplete));
    }

    public final b_2 p(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** subscribe(): the observer is returned as the Disposable. */
    public final rn.j_2 s() {
        rn.j_2 observer = new rn.j_2();
        subscribe(observer);
        return observer;
    }

    public final Disposable u(Action onComplete, Consumer<? super Throwable> onError) {
        return subscribe(onComplete, onError);
    }

    public final b_2 w(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }
}
