// Stands in for RxJava 2's io.reactivex.internal.operators.flowable.FlowableError under its obfuscated name.
package tn;

import io.reactivex.Flowable;
import java.util.concurrent.Callable;
import org.reactivestreams.Subscriber;

public final class j_2<T> extends jn.i_2<T> {
    final Callable<? extends Throwable> errorSupplier;

    public j_2(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        Flowable.<T>error(errorSupplier).subscribe(subscriber);
    }
}
