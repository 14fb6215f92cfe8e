package com.evsanor.pressreader.android.core.catalog.books.model;

import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;

/**
 * A book with the DRM license that opens it, stored together as JSON in the library.
 */
public class BookWithLicense {
    public final Book book;
    public final License license;

    public BookWithLicense(Book book, License license) {
        this.book = book;
        this.license = license;
    }
}
