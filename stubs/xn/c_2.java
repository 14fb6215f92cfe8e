// Stands in for RxJava 2's io.reactivex.internal.operators.single.SingleSubscribeOn (the source is subscribed to on the scheduler) under its obfuscated name.
package xn;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.Scheduler;
import io.reactivex.SingleSource;

public final class c_2<T> extends jn.Single<T> {
    final SingleSource<? extends T> source;
    final Scheduler scheduler;

    public c_2(SingleSource<? extends T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.<T>wrap((SingleSource<T>) source).subscribeOn(scheduler).subscribe(observer);
    }
}
