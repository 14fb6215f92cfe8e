/*
 * Binds one Newspaper from the sources section to a two-line row. The title goes on the first
 * line, and the second shows the date formatted with the batch's shared formatter, or is hidden
 * when the newspaper has no date. The click listener receives both the row and the newspaper.
 */
package search;

import android.view.View;

import com.evsanor.pressreader.android.search.SearchSourcesViewHolder;

import app.account2.ClickDispatcher;
import app.catalog.Newspaper;

import java.text.SimpleDateFormat;

public final class SourceItem extends SearchAdapter.ListItem {
    /**
     * addSourcesSearchResults creates this formatter once and shares it with every source row from
     * one publishResults pass.
     */
    public final SimpleDateFormat dateFormat;
    public final SearchAdapter adapter;

    public SourceItem(final SearchAdapter adapter, final Object item, final SearchAdapter.ViewType viewType,
               final SimpleDateFormat dateFormat) {
        adapter.super(item, viewType);
        this.adapter = adapter;
        this.dateFormat = dateFormat;
    }

    @Override
    public final View bindView(final View convertView) {
        SearchSourcesViewHolder view = (SearchSourcesViewHolder) convertView;
        if (view == null) {
            view = new SearchSourcesViewHolder(adapter.getContext(), null);
        }
        Newspaper newspaper = (Newspaper) item;
        view.getTxtTitle().setText(newspaper.title);
        view.setOnClickListener(new ClickDispatcher(this, newspaper, 15));
        // Visibility is set in both branches because a recycled view may still show an earlier
        // row's date.
        if (newspaper.date != null) {
            view.getTxtDescription().setText(dateFormat.format(newspaper.date));
            view.getTxtDescription().setVisibility(View.VISIBLE);
        } else {
            view.getTxtDescription().setVisibility(View.GONE);
        }
        return view;
    }
}
