package com.evsanor.pressreader.android.publications.model;

import app.search.SearchRepository;

/**
 * A publication search as typed: the text and the order asked for.
 */
public final class PublicationsSearchQuery {
    private final String text;
    private final SearchRepository.SortOrder sorting;

    public PublicationsSearchQuery(String text, SearchRepository.SortOrder sorting) {
        this.text = text;
        this.sorting = sorting;
    }

    public String getText() {
        return text;
    }

    public SearchRepository.SortOrder getSorting() {
        return sorting;
    }
}
