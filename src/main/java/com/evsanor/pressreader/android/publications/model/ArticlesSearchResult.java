package com.evsanor.pressreader.android.publications.model;

import java.util.List;

/** One page of articles found for a search text, starting at startOffset of the whole list. */
public class ArticlesSearchResult {

    private final List items;
    private final int startOffset;
    private final String text;

    public ArticlesSearchResult(List items, int startOffset, String text) {
        this.items = items;
        this.startOffset = startOffset;
        this.text = text;
    }

    public List getItems() {
        return items;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public String getText() {
        return text;
    }

    /** The query these articles answer. */
    public String getQuery() {
        return text;
    }
}
