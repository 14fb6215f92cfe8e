// Stands in for RxJava 2's io.reactivex.internal.operators.maybe.MaybeSubscribeOn under its obfuscated name.
package un;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;

public final class g_2<T> extends Maybe<T> {
    final MaybeSource<T> source;
    final Scheduler scheduler;

    public g_2(MaybeSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        Maybe.wrap(source).subscribeOn(scheduler).subscribe(observer);
    }
}
