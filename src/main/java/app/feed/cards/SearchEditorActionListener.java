/*
 * Handles the keyboard action button for a SearchView: the search action hides the keyboard and
 * submits to the view's listener.
 */
package app.feed.cards;

import android.view.KeyEvent;
import android.widget.TextView;

import com.evsanor.pressreader.android.view.SearchView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchView searchView;

    public SearchEditorActionListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; any other action returns false, so the text view
        // applies its default handling.
        if (i != 3) {
            return false;
        }
        this.searchView.hideKeyboard();
        SearchView.SearchListener listener = this.searchView.listener;
        if (listener != null) {
            listener.onSearchSubmitted();
        }
        // Reports the search action as handled even when no listener is set.
        return true;
    }
}
