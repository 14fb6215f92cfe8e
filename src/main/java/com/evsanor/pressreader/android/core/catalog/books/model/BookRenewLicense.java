package com.evsanor.pressreader.android.core.catalog.books.model;

/**
 * The server's answer to a book licence renewal.
 */
public class BookRenewLicense {
    public String license;
    public String expirationDate;
}
