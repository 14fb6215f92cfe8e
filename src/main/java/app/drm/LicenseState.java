package app.drm;

import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;

/**
 * The state of a book's licence: loaded with the licence, and a message when there is one.
 */
public abstract class LicenseState {
    public static final class Loaded extends LicenseState {
        public final License license;
        public final String message;

        public Loaded(License license, String message) {
            this.license = license;
            this.message = message;
        }
    }
}
