// Stands in for RxKotlin's DisposableKt.addTo under an obfuscated name: f0 adds the disposable to
// the container.
package a0;

import io.reactivex.disposables.Disposable;

public final class d_2 {
    private d_2() {
    }

    public static void f0(mn.CompositeDisposable container, Disposable disposable) {
        container.b(disposable);
    }
}
