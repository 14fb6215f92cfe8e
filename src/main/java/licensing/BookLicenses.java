package licensing;

import app.books.BookPublication;
import app.drm.LicenseState;

/**
 * Books of the library with the state of their licences.
 */
public final class BookLicenses {
    /** A licence state with the message to show for it, if any. */
    public static final class LicenseWithMessage {
        public final LicenseState state;
        public final String message;

        public LicenseWithMessage(LicenseState state, String message) {
            this.state = state;
            this.message = message;
        }
    }

    public static final class BookWithLicense {
        public final BookPublication book;
        public final LicenseWithMessage license;

        public BookWithLicense(BookPublication book, LicenseWithMessage license) {
            this.book = book;
            this.license = license;
        }
    }
}
