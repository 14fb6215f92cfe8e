// Stands in for RxJava 2's io.reactivex.internal.observers.ConsumerSingleObserver under a readable
// name, with only the success consumer given (errors go to RxJavaPlugins).
package observers;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class ActionObserver<T> implements SingleObserver<T>, Disposable {
    public final ConsumerSingleObserver<T> observer;

    public ActionObserver(Consumer<? super T> onSuccess) {
        this.observer = new ConsumerSingleObserver<>(onSuccess, Functions.ON_ERROR_MISSING);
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
    public void dispose() {
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
