package com.evsanor.pressreader.android.publications.model;

import java.util.List;

/**
 * The featured content of a hot spot as the server sends it: its documents.
 */
public class FeaturedContentHotSpotResponse {
    public List<Document> documents;
}
