package app.search

import com.evsanor.pressreader.android.publications.view.SearchSuggestionsView

/** A tapped suggestion becomes the query and is searched; clear empties the field. */
class SuggestionClickListener(private val fragment: SearchFragment) : SearchSuggestionsView.ClickListener {
    override fun onSuggestionClicked(query: String, fromHistory: Boolean) {
        fragment.searchView?.let {
            it.setText(query)
            it.onSearchAction()
        }
    }

    override fun onClearClicked() {
        fragment.searchView?.setText("")
    }
}
