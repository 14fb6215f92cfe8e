// Stands in for RxJava 2's io.reactivex.internal.operators.flowable.FlowableFilter under its obfuscated name.
package tn;

import io.reactivex.Flowable;
import io.reactivex.functions.Predicate;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class k_2<T> extends jn.i_2<T> {
    final Publisher<T> source;
    final Predicate<? super T> predicate;

    public k_2(Publisher<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        Flowable.fromPublisher(source).filter(predicate).subscribe(subscriber);
    }
}
