/*
 * Relays suggestion selections and history-clear requests from a SearchSuggestionsAdapter to the
 * SearchSuggestionsView's click listener.
 */
package app.publications;

import app.localstore.SearchSuggestionsAdapter;
import com.evsanor.pressreader.android.publications.view.SearchSuggestionsView;

public final class SuggestionsClickForwarder implements SearchSuggestionsAdapter.SuggestionListener {

    public final SearchSuggestionsView suggestionsView;

    public SuggestionsClickForwarder(SearchSuggestionsView view) {
        this.suggestionsView = view;
    }

    @Override
    public final void onSuggestionSelected(String name, boolean isHistory) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");

        // The listener is read on each event, so one set after this forwarder was created is still
        // reached. With none set, the event is dropped.
        SearchSuggestionsView.ClickListener listener = suggestionsView.getClickedListener();
        if (listener != null) {
            listener.onSuggestionClicked(name, isHistory);
        }
    }

    @Override
    public final void onClearHistory() {

        // Uses the same per-event lookup for clearing history. With no listener, the request is
        // dropped.
        SearchSuggestionsView.ClickListener listener = suggestionsView.getClickedListener();
        if (listener != null) {
            listener.onClearClicked();
        }
    }
}
