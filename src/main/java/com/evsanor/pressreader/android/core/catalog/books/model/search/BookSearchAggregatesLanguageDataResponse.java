package com.evsanor.pressreader.android.core.catalog.books.model.search;

public final class BookSearchAggregatesLanguageDataResponse {
    public String name;
    public String code;
}
