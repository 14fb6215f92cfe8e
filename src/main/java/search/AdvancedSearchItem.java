/*
 * Renders the fixed advanced-search row that SearchAdapter appends after all result sections. It
 * carries no data item and only shows a styled, localized label with a click listener.
 */
package search;

import android.view.View;

import com.evsanor.pdi.android.hc.R;

import app.observers.ViewClickListener;

public final class AdvancedSearchItem extends SearchAdapter.ListItem {
    public final SearchAdapter adapter;

    public AdvancedSearchItem(final SearchAdapter adapter,
                       final SearchAdapter.ViewType viewType) {
        // ListItem is an inner class of SearchAdapter, so the superclass constructor call must be
        // qualified with the enclosing adapter instance.
        adapter.super(null, viewType);
        this.adapter = adapter;
    }

    @Override
    public final View bindView(final View convertView) {
        com.evsanor.pressreader.android.search.SearchListItem view =
                (com.evsanor.pressreader.android.search.SearchListItem) convertView;
        if (view == null) {
            view = new com.evsanor.pressreader.android.search.SearchListItem(adapter.getContext(), null);
        }
        view.txtTitle.setTextAppearance(adapter.getContext(), R.style.search_links);
        view.txtTitle.setText(adapter.getContext().getString(R.string.advanced_search));
        // A fresh listener is set on every bind, so a recycled row never keeps an earlier
        // binding's handler.
        view.setOnClickListener(new ViewClickListener(this, 28));
        return view;
    }
}
