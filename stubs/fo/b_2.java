// Stands in for RxJava 2's io.reactivex.processors.PublishProcessor under its obfuscated name: q is onNext.
package fo;

import io.reactivex.processors.PublishProcessor;
import org.reactivestreams.Subscriber;

public final class b_2<T> extends jn.i_2<T> {
    final PublishProcessor<T> processor = PublishProcessor.create();

    /** onNext */
    public void q(T value) {
        processor.onNext(value);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        processor.subscribe(subscriber);
    }
}
