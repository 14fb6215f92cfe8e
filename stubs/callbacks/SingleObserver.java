// Stands in for RxJava 2's io.reactivex.internal.operators.maybe.MaybeCallbackObserver under a
// readable name, with only the success consumer given (errors go to RxJavaPlugins, completion does
// nothing).
package callbacks;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;

public final class SingleObserver<T> implements MaybeObserver<T>, Disposable {
    public final MaybeCallbackObserver<T> observer;

    public SingleObserver(Consumer<? super T> onSuccess) {
        this.observer = new MaybeCallbackObserver<>(onSuccess, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
        observer.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }

    @Override
    public void dispose() {
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
