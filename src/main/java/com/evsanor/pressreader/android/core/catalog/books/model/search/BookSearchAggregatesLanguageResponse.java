package com.evsanor.pressreader.android.core.catalog.books.model.search;

/** A language of a books search and how many books have it. */
public final class BookSearchAggregatesLanguageResponse {
    public BookSearchAggregatesLanguageDataResponse data;
    public int count;
}
