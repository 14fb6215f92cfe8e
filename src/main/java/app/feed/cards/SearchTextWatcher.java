/*
 * After every edit in a SearchView's field, shows or hides the close button, passes the new text
 * to the listener and refreshes the icons. The before and during callbacks do nothing.
 */
package app.feed.cards;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.evsanor.pressreader.android.view.SearchView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {

    public final SearchView searchView;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public SearchTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the four-letter text null instead of throwing.
        String obj = String.valueOf(editable);
        ImageView imageView = this.searchView.searchClose;
        // Throws if searchClose was never set; progressIndicator is checked only when the text is
        // non-empty.
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchClose");
            throw null;
        }
        // The close button shows only for non-empty text while no progress is displayed
        int visibility = 0;
        // 0 is View.VISIBLE and 8 is View.GONE. For example, text abc with the progress indicator
        // hidden shows the button, while the same text with progress visible, or empty text, hides
        // it.
        if (obj.length() != 0) {
            View view = this.searchView.progressIndicator;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressIndicator");
                throw null;
            }
            if (view.getVisibility() == 0) {
                visibility = 8;
            }
        } else {
            visibility = 8;
        }
        imageView.setVisibility(visibility);
        // The listener gets the text even when it is empty, and the icons update last, after the
        // close button's visibility is settled.
        SearchView.SearchListener listener = this.searchView.listener;
        if (listener != null) {
            listener.onQueryChanged(obj);
        }
        this.searchView.updateIcons();
    }
}
