// Stands in for RxJava 2's io.reactivex.internal.operators.observable.ObservableFromCallable under its obfuscated name.
package wn;

import io.reactivex.Observable;
import io.reactivex.Observer;
import java.util.concurrent.Callable;

public final class p_2<T> extends jn.o_2<T> {
    final Callable<? extends T> callable;

    public p_2(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.<T>fromCallable(callable).subscribe(observer);
    }
}
