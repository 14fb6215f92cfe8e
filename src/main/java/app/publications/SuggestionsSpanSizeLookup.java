/*
 * Gives title rows of the suggestions grid two spans and every other row one.
 */
package app.publications;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.localstore.SearchSuggestionsAdapter;
import com.evsanor.pressreader.android.publications.view.SearchSuggestionsView;

public final class SuggestionsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final SearchSuggestionsView suggestionsView;

    public SuggestionsSpanSizeLookup(SearchSuggestionsView view) {
        super();
        this.suggestionsView = view;
    }

    @Override
    public final int getSpanSize(int position) {

        RecyclerView.Adapter adapter = suggestionsView.getItemsRecycler().getAdapter();
        boolean isTitle = false;
        if (adapter != null) {
            if (adapter.getItemViewType(position) == SearchSuggestionsAdapter.ItemType.Title.ordinal()) {
                isTitle = true;
            }
        }

        // The 2 is fixed, so a title fills a whole row only when the grid has two spans. With no
        // adapter, every position gets 1.
        return isTitle ? 2 : 1;
    }
}
