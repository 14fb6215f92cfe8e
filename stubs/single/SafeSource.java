// Stands in for RxJava 2's io.reactivex.internal.operators.single.SingleOnErrorReturn under a
// readable name: an error becomes valueSupplier's value, or value when there is no supplier.
package single;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;

public final class SafeSource<T> extends Single<T> {
    public final SingleSource<? extends T> source;
    public final Function<? super Throwable, ? extends T> valueSupplier;
    public final T value;

    public SafeSource(SingleSource<? extends T> source, Function<? super Throwable, ? extends T> valueSupplier, T value) {
        this.source = source;
        this.valueSupplier = valueSupplier;
        this.value = value;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        new SingleOnErrorReturn<T>(source, valueSupplier, value).subscribe(observer);
    }
}
