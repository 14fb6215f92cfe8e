// Stands in for RxJava 2's io.reactivex.internal.operators.maybe.MaybeObserveOn under a readable
// name: the source's signals are delivered on the scheduler.
package operators;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.maybe.MaybeObserveOn;

public final class ObservableOn<T> extends reactive.StatusObservable<T> {
    public final MaybeSource<T> source;
    public final Scheduler scheduler;

    public ObservableOn(MaybeSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        new MaybeObserveOn<>(source, scheduler).subscribe(observer);
    }
}
