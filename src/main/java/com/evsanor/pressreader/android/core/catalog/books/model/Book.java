package com.evsanor.pressreader.android.core.catalog.books.model;

/** A book of the books catalog. */
public class Book implements java.io.Serializable {

    public final String cid;
    public final String title;
    private final String subtitle;
    private final String previewUrl;

    /**
     * Takes the eighteen values of a catalog record; a set bit of mask leaves that value at its
     * default (null). Only the first four are kept: the rest are not read by the app.
     */
    public Book(String cid, String title, String subtitle, String previewUrl, Object v4, Object v5, Object v6,
                Object v7, Object v8, Object v9, Object v10, Object v11, Object v12, Object v13, Object v14,
                Object v15, Object v16, Object v17, int mask, Object marker) {
        this.cid = (mask & 1) != 0 ? null : cid;
        this.title = (mask & 2) != 0 ? null : title;
        this.subtitle = (mask & 4) != 0 ? null : subtitle;
        this.previewUrl = (mask & 8) != 0 ? null : previewUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }
}
