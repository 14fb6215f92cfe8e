package ve;

import androidx.lifecycle.ViewModel;

/** View model of the books list. */
public class BooksViewModel extends ViewModel {
    public Books books = new Books("", true);

    /** The list's state: an error message and whether it loads. */
    public static final class Books {
        public final String message;
        public final boolean loading;

        public Books(String message, boolean loading) {
            this.message = message;
            this.loading = loading;
        }

        public Books copy(String message, boolean loading) {
            return new Books(message, loading);
        }
    }
}
