/*
 * Treats the Enter key on a SearchView as a submit: it hides the keyboard, tells the listener and
 * consumes the key.
 */
package app.feed.cards;

import android.view.KeyEvent;
import android.view.View;

import com.evsanor.pressreader.android.view.SearchView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchKeyListener implements View.OnKeyListener {

    public final SearchView searchView;

    public SearchKeyListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        SearchView searchView = this.searchView;
        int i2 = SearchView.$r8$clinit;
        Intrinsics.checkNotNullParameter(searchView, "this$0");
        // 66 is KeyEvent.KEYCODE_ENTER and action 1 is ACTION_UP, so only releasing Enter submits.
        // The key-down and every other key return false and pass on to other handlers.
        if (i != 66 || keyEvent.getAction() != 1) {
            return false;
        }
        searchView.hideKeyboard();
        SearchView.SearchListener searchListener = searchView.listener;
        if (searchListener != null) {
            searchListener.onSearchSubmitted();
        }
        return true;
    }
}
