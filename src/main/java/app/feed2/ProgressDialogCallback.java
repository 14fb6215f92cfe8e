package app.feed2;

import app.base.ViewScreen;
import app.publications2.SearchResult;

/**
 * The screens of the hub's publication search: nothing asked yet, results, an error, cleared.
 */
public interface ProgressDialogCallback extends ViewScreen {
    final class Idle implements ProgressDialogCallback {
        public static final Idle INSTANCE = new Idle();
    }

    final class Loaded implements ProgressDialogCallback {
        public final SearchResult result;

        public Loaded(SearchResult result) {
            this.result = result;
        }
    }

    final class Error implements ProgressDialogCallback {
        public final String message;
        public final boolean recoverable;

        public Error(String message, boolean recoverable) {
            this.message = message;
            this.recoverable = recoverable;
        }
    }

    final class Cleared implements ProgressDialogCallback {
        public static final Cleared INSTANCE = new Cleared();
    }
}
