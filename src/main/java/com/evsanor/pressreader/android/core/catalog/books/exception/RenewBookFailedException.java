package com.evsanor.pressreader.android.core.catalog.books.exception;

/** Renewing a library book failed. */
public class RenewBookFailedException extends Exception {
}
