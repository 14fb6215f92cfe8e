package com.evsanor.pressreader.android.publications.model;

/** A featured document as the hub shows it: its id and title. */
public final class FeaturedDocument {
    public final String id;
    public final String title;

    public FeaturedDocument(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
