/*
 * Forwards a filter button click, with the clicked filter item and its view, to the
 * BooksViewModel's hubListener when one is set.
 */
package app.localstore;

import ve.BooksViewModel;
import android.view.View;

import app.filterbar.FilterItem;
import com.evsanor.pressreader.android.publications.view.FilterButtonsView;
import kotlin.jvm.internal.Intrinsics;

/** @noinspection NullableProblems*/
public final class FilterButtonsListener implements FilterButtonsView.Listener {
    public final BooksViewModel owner;

    public FilterButtonsListener(BooksViewModel booksViewModel) {
        this.owner = booksViewModel;
    }

    @Override // com.evsanor.pressreader.android.publications.view.FilterButtonsView.Listener
    public final void onFilterClick(FilterItem filterItem, View view) {
        BooksViewModel booksViewModel = this.owner;
        // Only the view is checked for null; a null filterItem is passed through unchanged.
        Intrinsics.checkNotNullParameter(view, "itemView");
        BooksViewModel.HubListener hubListener = booksViewModel.hubListener;
        if (hubListener != null) {
            hubListener.onFilterClick(filterItem, view);
        }
    }
}
