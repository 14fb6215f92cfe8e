package yf;

import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;

/** Loads a book's licence. */
public class LicenseLoader {
    /** A licence, or the error that kept it from loading. */
    public static final class Result {
        public final License license;
        public final Throwable error;

        public Result(License license, Throwable error) {
            this.license = license;
            this.error = error;
        }
    }
}
