// Stands in for RxJava 2's io.reactivex.internal.operators.flowable.FlowableTimer (one 0L after the delay, in milliseconds) under its obfuscated name.
package tn;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import java.util.concurrent.TimeUnit;
import org.reactivestreams.Subscriber;

public final class h0_2 extends jn.i_2<Long> {
    final long delayMillis;
    final Scheduler scheduler;

    public h0_2(long delayMillis, Scheduler scheduler) {
        this.delayMillis = delayMillis;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Long> subscriber) {
        Flowable.timer(delayMillis, TimeUnit.MILLISECONDS, scheduler).subscribe(subscriber);
    }
}
