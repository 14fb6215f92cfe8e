// Stands in for RxJava 2's io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest under its obfuscated name.
package tn;

import io.reactivex.Flowable;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class x_2<T> extends jn.i_2<T> {
    final Publisher<T> source;

    public x_2(Publisher<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        Flowable.fromPublisher(source).onBackpressureLatest().subscribe(subscriber);
    }
}
