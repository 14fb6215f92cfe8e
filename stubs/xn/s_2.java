// Stands in for RxJava 2's io.reactivex.internal.operators.single.SingleOnErrorReturn (the value from valueSupplier, or value when there is none) under its obfuscated name.
package xn;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class s_2<T> extends jn.Single<T> {
    final SingleSource<? extends T> source;
    final Function<Throwable, ? extends T> valueSupplier;
    final T value;

    public s_2(SingleSource<? extends T> source, Function<Throwable, ? extends T> valueSupplier, T value) {
        this.source = source;
        this.valueSupplier = valueSupplier;
        this.value = value;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single<T> single = Single.wrap((SingleSource<T>) source);
        if (valueSupplier != null) {
            single.onErrorReturn(valueSupplier).subscribe(observer);
        } else {
            single.onErrorReturnItem(value).subscribe(observer);
        }
    }
}
