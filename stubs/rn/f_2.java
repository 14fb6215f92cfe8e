// Stands in for io.reactivex.internal.observers.CallbackCompletableObserver (RxJava 2) under its obfuscated name.
package rn;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class f_2 extends observers.ConsumerObserver<Object> implements io.reactivex.disposables.Disposable {
    public f_2(Action onComplete) {
        super(onComplete);
    }

    public f_2(Consumer<? super Throwable> onError, Action onComplete) {
        super(onError, onComplete);
    }
}
