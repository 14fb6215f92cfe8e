package app.library;

import app.catalog.Newspaper;

/**
 * A document in the library. Its data is kept as the raw text the row was stored with.
 */
public final class DocumentPublication extends LibraryItem {
    public DocumentPublication(String rawData) {
        publicationType = Newspaper.PublicationType.Document;
        additionalRawData = rawData;
    }
}
