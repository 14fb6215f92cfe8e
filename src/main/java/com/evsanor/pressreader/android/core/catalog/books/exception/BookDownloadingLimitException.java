package com.evsanor.pressreader.android.core.catalog.books.exception;

/**
 * The service refused a book download because the account reached its download limit (HTTP 429).
 */
public class BookDownloadingLimitException extends Exception {
    public BookDownloadingLimitException() {
        super("Book downloading limit reached");
    }
}
