// Stands in for kotlinx.coroutines.DisposableHandle's dispose under a readable name.
package disposal;

import kotlinx.coroutines.DisposableHandle;

public final class Disposables {
    private Disposables() {
    }

    public static void dispose(DisposableHandle handle) {
        handle.dispose();
    }
}
