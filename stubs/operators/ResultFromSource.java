// Stands in for RxJava 2's io.reactivex.internal.operators.single.SingleFromUnsafeSource (Single.wrap) under a
// readable name.
package operators;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public final class ResultFromSource<T> extends Single<T> {
    final SingleSource<T> source;

    public ResultFromSource(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
