package com.evsanor.pressreader.android.core.catalog.books.model;

import java.util.Map;

/**
 * The message the server gives with a renewed book licence: its text, with {name} placeholders
 * that params fill.
 */
public class BookRenewLicenseMessage {
    public String message;
    public Map<String, String> params;
}
