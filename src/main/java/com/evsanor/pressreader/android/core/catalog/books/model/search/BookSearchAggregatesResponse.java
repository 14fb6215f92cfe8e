package com.evsanor.pressreader.android.core.catalog.books.model.search;

import java.util.List;

/** The counts of a books search by language and by category. */
public final class BookSearchAggregatesResponse {
    public List<BookSearchAggregatesLanguageResponse> languages;
    public List<BookSearchAggregatesCategoryResponse> categories;
}
