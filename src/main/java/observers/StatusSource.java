package observers;

import io.reactivex.disposables.Disposable;

/**
 * Reports the user's status, with the service it was read for, to its listeners.
 */
public interface StatusSource {
    Disposable subscribe(Listener listener);

    /** Receives each status as a Pair of the UserStatus and the Service. */
    interface Listener extends io.reactivex.functions.Consumer<Object> {
        @Override
        void accept(Object status);
    }
}
