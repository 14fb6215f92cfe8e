package com.evsanor.pressreader.android.core.catalog.books.model.search;

public final class BookSearchAggregatesCategoryDataResponse {
    public Integer id;
    public String name;
    public String code;
}
