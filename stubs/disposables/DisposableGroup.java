// Stands in for io.reactivex.disposables.CompositeDisposable (RxJava 2) under a readable name; the real
// class is final, so this one holds it.
package disposables;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class DisposableGroup implements Disposable {
    private final CompositeDisposable composite = new CompositeDisposable();

    public boolean add(Disposable disposable) {
        return composite.add(disposable);
    }

    public void clear() {
        composite.clear();
    }

    @Override
    public void dispose() {
        composite.dispose();
    }

    @Override
    public boolean isDisposed() {
        return composite.isDisposed();
    }
}
