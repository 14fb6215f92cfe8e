package helpers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Small Rx helpers. */
public final class RxUtils {
    private RxUtils() {
    }

    /** Tracks disposable in disposables, so it is disposed with them. */
    public static void addTo(CompositeDisposable disposables, Disposable disposable) {
        disposables.add(disposable);
    }
}
