package com.evsanor.pressreader.android.core.catalog.books.model;

import com.evsanor.pressreader.android.core.catalog.books.model.search.BookSearchAggregatesResponse;

/** The metadata of a books search page. */
public final class PagedResultMetadata {
    public BookSearchAggregatesResponse aggregates;
}
