package com.appboy.ui.widget;

import android.view.View;

import app.catalog3.SearchApi;
import search.RecommendationItem;

/** Kind 14: a suggested query is put in the search field and searched for. */
public final class d_2 implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int kind;

    public d_2(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 10: an inline image of the article view opens the gallery at that image.
        if (kind == 10) {
            ((com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView) owner)
                    .openGallery((app.issue.ImageUrlBuilder) item);
            return;
        }
        RecommendationItem recommendation = (RecommendationItem) owner;
        recommendation.adapter.searchView.setText(((SearchApi.SearchSuggestion) item).text);
        recommendation.adapter.searchView.onSearchAction();
    }
}
