/*
 * Keeps a SearchView's icons in step with focus and, when the field loses focus, tells its
 * listener as if close had been clicked.
 */
package app.feed.cards;

import android.view.View;

import com.evsanor.pressreader.android.view.SearchView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFocusListener implements View.OnFocusChangeListener {

    public final SearchView searchView;

    public SearchFocusListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        SearchView searchView = this.searchView;
        int i = SearchView.$r8$clinit;
        Intrinsics.checkNotNullParameter(searchView, "this$0");
        // Icons refresh on both gaining and losing focus; only losing it calls onCloseClicked, and
        // only when a listener is set.
        searchView.updateIcons();
        if (!z) {
            SearchView.SearchListener searchListener = searchView.listener;
            if (searchListener != null) {
                searchListener.onCloseClicked();
            }
        }
    }
}
