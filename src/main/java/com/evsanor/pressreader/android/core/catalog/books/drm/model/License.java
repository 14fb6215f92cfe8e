package com.evsanor.pressreader.android.core.catalog.books.drm.model;

/** A book licence as loaded from the DRM service. */
public class License {
    public String id;
}
