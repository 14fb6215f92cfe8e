// Stands in for RxJava 2's io.reactivex.internal.operators.maybe.MaybeCallbackObserver under a readable name,
// with one consumer for the value; errors go to RxJavaPlugins and completion does nothing.
package subscribers;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;

public final class CallbackSubscriber<T> implements MaybeObserver<T>, Disposable {
    final MaybeCallbackObserver<T> delegate;

    public CallbackSubscriber(Consumer<? super T> onSuccess) {
        this.delegate = new MaybeCallbackObserver<>(onSuccess, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    @Override
    public void onSubscribe(Disposable d) {
        delegate.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
        delegate.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        delegate.onError(e);
    }

    @Override
    public void onComplete() {
        delegate.onComplete();
    }

    @Override
    public void dispose() {
        delegate.dispose();
    }

    @Override
    public boolean isDisposed() {
        return delegate.isDisposed();
    }
}
