// Stands in for io.reactivex.internal.observers.BiConsumerSingleObserver (RxJava 2) under its obfuscated name:
// the consumer gets (value, null) on success and (null, error) on error.
package rn;

import io.reactivex.functions.BiConsumer;

public final class d_2<T> extends observers.ConsumerObserver<T> implements io.reactivex.disposables.Disposable {
    public d_2(BiConsumer<? super T, ? super Throwable> onCallback) {
        super(value -> onCallback.accept(value, null), error -> onCallback.accept(null, error));
    }
}
