package app.licensing;

import android.os.Bundle;

import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;

import app.books.BookPublication;

/** Takes the DRM licence the server gave for a book; the listener opens the book with it. */
public class LicenseHandler {
    public Listener listener;

    public void handleLicense(BookPublication publication, License license, Bundle options) {
        publication.license = license;
        if (listener != null) {
            listener.onLicenseReceived(publication, options);
        }
    }

    public interface Listener {
        void onLicenseReceived(BookPublication publication, Bundle options);
    }
}
