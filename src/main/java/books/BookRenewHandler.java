package books;

import com.evsanor.pressreader.android.core.catalog.books.model.BookRenewLicenseMessage;

/**
 * Tells the user that a book was returned, with the message its licence renewal gave, and then
 * opens the book's details.
 */
public final class BookRenewHandler {

    /** A renewed licence with the message that goes with it. */
    public static final class LicenseMessage {
        public final BookRenewLicenseMessage message;

        public LicenseMessage(BookRenewLicenseMessage message) {
            this.message = message;
        }
    }

    /** The book whose details open once the message is closed, and its licence message. */
    public static final class Result {
        public final Object book;
        public final LicenseMessage message;

        public Result(Object book, LicenseMessage message) {
            this.book = book;
            this.message = message;
        }
    }
}
