// Stands in for RxJava 2's io.reactivex.internal.operators.single.SingleDoOnSubscribe under its obfuscated name.
package xn;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public final class i_2<T> extends jn.Single<T> {
    final SingleSource<T> source;
    final Consumer<? super Disposable> onEvent;

    public i_2(SingleSource<T> source, Consumer<? super Disposable> onEvent) {
        this.source = source;
        this.onEvent = onEvent;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.wrap(source).doOnSubscribe(onEvent).subscribe(observer);
    }
}
