package search;

import com.evsanor.pressreader.android.view.SearchView;

import suggestions.SuggestionsPopup;

/**
 * Puts a chosen earlier search into the search field and submits it.
 */
public final class SuggestionSelectedListener implements SuggestionsPopup.Listener {
    public final SearchView searchView;

    public SuggestionSelectedListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onSuggestionSelected(String suggestion) {
        searchView.setQuery(suggestion, true);
    }
}
