// Stands in for RxJava 2's io.reactivex.internal.operators.flowable.FlowableElementAtSingle under its
// obfuscated name, for the first item: the source's first item, or defaultItem if it ends empty.
package tn;

import io.reactivex.Flowable;
import io.reactivex.SingleObserver;
import org.reactivestreams.Publisher;

public final class h_2<T> extends jn.Single<T> {
    final Publisher<T> source;
    final T defaultItem;

    public h_2(Publisher<T> source, T defaultItem) {
        this.source = source;
        this.defaultItem = defaultItem;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Flowable.fromPublisher(source).first(defaultItem).subscribe(observer);
    }
}
