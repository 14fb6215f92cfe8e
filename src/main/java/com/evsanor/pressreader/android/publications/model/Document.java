package com.evsanor.pressreader.android.publications.model;

/**
 * A featured document of the hot spot: its id and title.
 */
public class Document {
    public String id;
    public String title;
    public String description;
    /** "LTR" or "RTL". */
    public String readingDirection;
    public String url;
    public String thumbnailUrl;
    public String date;

    public Document() {
    }

    public Document(String id, String title, String description, String readingDirection, String url, String thumbnailUrl, String date) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.readingDirection = readingDirection;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.date = date;
    }
}
