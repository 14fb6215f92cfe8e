package com.evsanor.pressreader.android.core.catalog.books.model;

import java.util.Collections;
import java.util.List;

/** One page of a books search: the books, the search's metadata and the token of the next page. */
public final class BookPagedResult {
    public final List<Book> books;
    public final PagedResultMetadata metadata;
    public final String nextPage;
    public final String nextPageToken;

    public BookPagedResult(List<Book> books, PagedResultMetadata metadata, String nextPage) {
        this.books = books;
        this.metadata = metadata;
        this.nextPage = nextPage;
        this.nextPageToken = nextPage;
    }

    /** Each bit of mask set takes that argument's default: no books, no metadata, no next page. */
    public BookPagedResult(List<Book> books, PagedResultMetadata metadata, String nextPage, int mask, Object marker) {
        this((mask & 1) != 0 ? Collections.<Book>emptyList() : books, (mask & 2) != 0 ? null : metadata, (mask & 4) != 0 ? null : nextPage);
    }

    public List<Book> getBooks() {
        return books;
    }

    public List<Book> getItems() {
        return books;
    }
}
