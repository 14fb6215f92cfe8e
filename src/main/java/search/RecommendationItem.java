/*
 * Binds one SearchApi.SearchSuggestion from the recommendations section to a list row. The
 * suggestion text becomes the title, and the click listener receives both the row and the
 * suggestion.
 */
package search;

import android.view.View;

import app.catalog3.SearchApi;

public final class RecommendationItem extends SearchAdapter.ListItem {
    public final SearchAdapter adapter;

    public RecommendationItem(final SearchAdapter adapter, final Object item,
                       final SearchAdapter.ViewType viewType) {
        adapter.super(item, viewType);
        this.adapter = adapter;
    }

    @Override
    public final View bindView(final View convertView) {
        com.evsanor.pressreader.android.search.SearchListItem view =
                (com.evsanor.pressreader.android.search.SearchListItem) convertView;
        if (view == null) {
            view = new com.evsanor.pressreader.android.search.SearchListItem(adapter.getContext(), null);
        }
        // Only addRecommendationsSearchResults creates these rows, and always with a
        // SearchSuggestion, so the cast holds.
        SearchApi.SearchSuggestion suggestion = (SearchApi.SearchSuggestion) item;
        view.txtTitle.setText(suggestion.text);
        // The listener is set on each bind, so a reused view acts on the current suggestion.
        view.setOnClickListener(new com.appboy.ui.widget.d_2(RecommendationItem.this, suggestion, 14));
        return view;
    }
}
