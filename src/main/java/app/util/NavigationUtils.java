package app.util;

import io.reactivex.disposables.Disposable;

/** Small helpers shared by the view models. */
public final class NavigationUtils {
    private NavigationUtils() {
    }

    /** Keeps the subscription in the container, so clearing the container disposes it. */
    public static void addTo(mn.CompositeDisposable container, Disposable disposable) {
        container.b(disposable);
    }
}
