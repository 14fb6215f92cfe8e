// Stands in for RxJava 2's io.reactivex.internal.operators.single.SingleFromCallable under a readable name.
package operators;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.concurrent.Callable;

public final class CallableSource<T> extends Single<T> {
    final Single<T> delegate;

    public CallableSource(Callable<? extends T> callable) {
        this.delegate = new SingleFromCallable<>(callable);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        delegate.subscribe(observer);
    }
}
