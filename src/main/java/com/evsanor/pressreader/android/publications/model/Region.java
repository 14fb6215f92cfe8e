package com.evsanor.pressreader.android.publications.model;

/**
 * A catalog region: its code, the title shown and the number of titles in it.
 */
public class Region {
    private final String code;
    private final String title;
    private final int itemsCount;

    public Region(String code, String title, int itemsCount) {
        this.code = code;
        this.title = title;
        this.itemsCount = itemsCount;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public int getItemsCount() {
        return itemsCount;
    }
}
