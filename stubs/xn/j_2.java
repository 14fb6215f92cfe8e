// Stands in for RxJava 2's io.reactivex.internal.operators.single.SingleDoOnSuccess under its obfuscated name.
package xn;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

public final class j_2<T> extends jn.Single<T> {
    final SingleSource<T> source;
    final Consumer<? super T> onEvent;

    public j_2(SingleSource<T> source, Consumer<? super T> onEvent) {
        this.source = source;
        this.onEvent = onEvent;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.wrap(source).doOnSuccess(onEvent).subscribe(observer);
    }
}
