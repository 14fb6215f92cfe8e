package licensing;

import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;
import com.evsanor.pressreader.android.core.catalog.books.model.BookRenewLicenseMessage;

/** Renews book licences; each licence travels with the renewal message it was asked for. */
public final class LicenseRenewer {
    public static final class LicenseWithMessage {
        public final License license;
        public final BookRenewLicenseMessage message;

        public LicenseWithMessage(License license, BookRenewLicenseMessage message) {
            this.license = license;
            this.message = message;
        }
    }
}
