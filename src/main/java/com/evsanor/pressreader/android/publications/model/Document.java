package com.evsanor.pressreader.android.publications.model;

/**
 * A featured document of the hot spot: its id and title.
 */
public class Document {
    public String id;
    public String title;
}
