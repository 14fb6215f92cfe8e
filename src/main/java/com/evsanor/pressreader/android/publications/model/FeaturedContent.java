package com.evsanor.pressreader.android.publications.model;

import app.catalog.Newspaper;

/**
 * An item of featured content: a publication or a document, told apart by the JSON "type".
 */
public abstract class FeaturedContent {

    /** A featured publication. */
    public static class FeaturedContentPublication extends FeaturedContent {
        public Newspaper data;

        public Newspaper getData() {
            return data;
        }
    }

    /** A featured document. */
    public static class FeaturedContentDocument extends FeaturedContent {
    }
}
