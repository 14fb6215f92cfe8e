// Stands in for RxJava 2's io.reactivex.internal.operators.single.SingleFromCallable under its obfuscated name.
package xn;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import java.util.concurrent.Callable;

public final class n_2<T> extends jn.Single<T> {
    final Callable<? extends T> callable;

    public n_2(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.<T>fromCallable(callable).subscribe(observer);
    }
}
