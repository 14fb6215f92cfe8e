// Stands in for io.reactivex.disposables.CompositeDisposable (RxJava 2) under its real name with the
// obfuscated members of mn.a_2 (the same class): a is remove, b is add, d is clear.
package mn;

import io.reactivex.disposables.Disposable;

public class CompositeDisposable implements Disposable {
    public final io.reactivex.disposables.CompositeDisposable composite = new io.reactivex.disposables.CompositeDisposable();

    /** CompositeDisposable.remove: takes the disposable out and disposes it. */
    public boolean a(Disposable disposable) {
        return composite.remove(disposable);
    }

    /** CompositeDisposable.add */
    public boolean b(Disposable disposable) {
        return composite.add(disposable);
    }

    public boolean add(Disposable disposable) {
        return composite.add(disposable);
    }

    /** CompositeDisposable.clear */
    public void d() {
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
