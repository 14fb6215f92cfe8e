/*
 * Turns a search-text change in the publications toolbar into a filter change, then resets the
 * search field. Submit, close and back events are ignored.
 */
package app.publications;

import android.view.View;

import app.core.ServiceLocator;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.view.PublicationsToolbar;
import com.evsanor.pressreader.android.view.SearchView;

public final class SearchQueryListener implements SearchView.SearchListener {

    public final NewspaperFilter filter;
    public final PublicationsToolbar toolbar;

    public SearchQueryListener(NewspaperFilter filter, PublicationsToolbar toolbar) {
        super();
        this.filter = filter;
        this.toolbar = toolbar;
    }

    @Override
    public void onQueryChanged(String query) {
        // A non-empty query always continues. An empty one continues only when searchConfig is
        // disabled; otherwise the method returns with nothing changed.
        if (query.length() > 0) {
        } else {
            if (ServiceLocator.getInstance().getAppConfiguration().searchConfig.enabled) {
                return;
            }
        }

        // Works on a clone, so the stored filter keeps its old searchText and can serve the next
        // query.
        NewspaperFilter filter = this.filter.clone();
        filter.searchText = query;

        PublicationsToolbar.ToolbarListener listener = this.toolbar.getListener();
        if (listener != null) {
            listener.onFilterChanged(filter);
        }

        SearchView searchView = this.toolbar.findViewById(R.id.search);
        SearchView.SearchListener searchListener = searchView.listener;
        // The listener is detached while the text is cleared, so the clearing cannot feed back
        // into onQueryChanged through this field. It is restored afterwards.
        searchView.listener = null;
        searchView.setText("");
        searchView.clearFocus();
        View view = searchView.findViewById(R.id.searchClose);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view,"findViewById<View>(R.id.searchClose)");
        // The close button is hidden because the field is now empty.
        view.setVisibility(View.GONE);
        searchView.listener = searchListener;
        return;
    }

    @Override
    public void onSearchSubmitted() {

    }

    @Override
    public void onCloseClicked() {

    }

    @Override
    public void onBackClicked() {

    }
}
