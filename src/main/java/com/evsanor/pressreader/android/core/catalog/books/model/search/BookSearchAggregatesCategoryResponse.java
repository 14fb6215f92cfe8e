package com.evsanor.pressreader.android.core.catalog.books.model.search;

/** A category of a books search and how many books are in it. */
public final class BookSearchAggregatesCategoryResponse {
    public BookSearchAggregatesCategoryDataResponse data;
    public Integer count;
}
