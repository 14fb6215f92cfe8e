// Stands in for RxJava 2's io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable
// under a readable name: maps each item to a Completable and completes when all of them have.
package streams;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable;

public final class MappedAction<T> extends Completable {
    final Completable delegate;

    public MappedAction(ObservableSource<T> source, Function<? super T, ? extends CompletableSource> mapper) {
        this.delegate = new ObservableFlatMapCompletableCompletable<>(source, mapper, false);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        delegate.subscribe(observer);
    }
}
