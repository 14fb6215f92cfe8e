/*
 * Binds a suggestion list to the suggestions view's recycler when invoked with a view. It reuses
 * the current SearchSuggestionsAdapter when there is one and creates one otherwise.
 */
package app.publications;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.SearchItem;
import app.localstore.SearchSuggestionsAdapter;
import com.evsanor.pressreader.android.publications.view.SearchSuggestionsView;
import java.util.List;

public final class SuggestionsAdapterBinder extends xo.k_2 implements kotlin.jvm.functions.Function1 {
    public final SearchSuggestionsView suggestionsView;
    public final List<SearchItem> getSuggestions;

    public SuggestionsAdapterBinder(SearchSuggestionsView view, List<? extends SearchItem> suggestions) {
        super(1);
        this.suggestionsView = view;
        this.getSuggestions = (List<SearchItem>) suggestions;
    }

    @Override
    public final Object invoke(Object p1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) p1, "it");
        SearchSuggestionsView listView = this.suggestionsView;
        List<SearchItem> list = this.getSuggestions;
        RecyclerView.Adapter adapter = listView.getItemsRecycler().getAdapter();
        SearchSuggestionsAdapter suggestionsAdapter = null;
        // An adapter of any other type, or no adapter at all, counts as missing and is replaced
        // below.
        if (adapter instanceof SearchSuggestionsAdapter) {
            suggestionsAdapter = (SearchSuggestionsAdapter) adapter;
        }

        if (suggestionsAdapter == null) {
            RecyclerView itemsRecycler = listView.getItemsRecycler();
            SearchSuggestionsAdapter newAdapter = new SearchSuggestionsAdapter(list);
            // A new adapter gets its click forwarder here. Without this, selections and history
            // clears would not reach the view's listener.
            newAdapter.listener = new SuggestionsClickForwarder(listView);
            itemsRecycler.setAdapter(newAdapter);
        } else {
            // On later calls only the list is submitted, so the existing adapter keeps its
            // listener.
            suggestionsAdapter.submitList(list);
        }

        return kotlin.Unit.INSTANCE;
    }
}
