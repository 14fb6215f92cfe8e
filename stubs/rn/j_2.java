// Stands in for io.reactivex.internal.observers.EmptyCompletableObserver (RxJava 2) under its obfuscated name:
// what Completable.subscribe() returns.
package rn;

import io.reactivex.internal.functions.Functions;

public final class j_2 extends observers.ConsumerObserver<Object> implements io.reactivex.disposables.Disposable {
    public j_2() {
        super(Functions.EMPTY_ACTION);
    }
}
