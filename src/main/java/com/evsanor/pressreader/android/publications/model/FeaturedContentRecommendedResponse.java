package com.evsanor.pressreader.android.publications.model;

import java.util.List;

/**
 * The publications the server recommends as featured, in their order.
 */
public class FeaturedContentRecommendedResponse {
    public List<FeaturedContent.FeaturedContentPublication> items;

    public List<FeaturedContent.FeaturedContentPublication> getItems() {
        return items;
    }
}
