// Stands in for RxJava 2's io.reactivex.internal.operators.completable.CompletableFromUnsafeSource
// (Completable.wrap) under a readable name.
package operators;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public final class WrappedAction extends Completable {
    final CompletableSource source;

    public WrappedAction(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
