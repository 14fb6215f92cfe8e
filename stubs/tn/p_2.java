// Stands in for RxJava 2's io.reactivex.internal.operators.flowable.FlowableFromObservable under its obfuscated name.
package tn;

import io.reactivex.Flowable;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import org.reactivestreams.Subscriber;

public final class p_2<T> extends jn.i_2<T> {
    final ObservableSource<T> source;

    public p_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        Observable.wrap(source).toFlowable(BackpressureStrategy.MISSING).subscribe(subscriber);
    }
}
