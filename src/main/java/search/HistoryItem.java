/*
 * Binds one past search record to a list row: the record's text becomes the title, and a click
 * listener receives both this row and the record.
 */
package search;

import android.view.View;

import app.account2.ActionClickListener;

public final class HistoryItem extends SearchAdapter.ListItem {
    public final SearchAdapter adapter;

    public HistoryItem(final SearchAdapter adapter, final Object item,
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
        // Only addHistorySearchResults creates these rows, and always from HistoryRecord entries,
        // so this cast holds.
        HistoryRecord suggestion = (HistoryRecord) item;
        view.txtTitle.setText(suggestion.text);
        // The listener is replaced on each bind, so a recycled view acts on the current record.
        view.setOnClickListener(new ActionClickListener(HistoryItem.this, suggestion, 18));
        return view;
    }
}
