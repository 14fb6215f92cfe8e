// Stands in for io.reactivex.internal.observers.ConsumerSingleObserver (RxJava 2) under its obfuscated name.
package rn;

import io.reactivex.functions.Consumer;

public final class g_2<T> extends observers.ConsumerObserver<T> implements io.reactivex.disposables.Disposable {
    public g_2(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        super(onSuccess, onError);
    }
}
