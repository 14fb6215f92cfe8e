// Stands in for RxJava 2's io.reactivex.internal.operators.completable.CompletableFromSingle under a readable name:
// completes when the Single succeeds, ignoring its value.
package operators;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleSource;
import io.reactivex.internal.operators.completable.CompletableFromSingle;

public final class ActionFromResult<T> extends Completable {
    final Completable delegate;

    public ActionFromResult(SingleSource<T> source) {
        this.delegate = new CompletableFromSingle<>(source);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        delegate.subscribe(observer);
    }
}
