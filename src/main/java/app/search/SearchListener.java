/*
 * Connects the search view to the fragment's SearchViewModel2. onQueryChanged records every query
 * and starts the searches for non-empty text, or clears results and may fetch suggestions for
 * empty text. Both cases end by pushing whether a query exists to two flags. onSearchSubmitted
 * runs the pending article search and loads regions. Both throw when the view model has not been
 * set yet.
 */
package app.search;

import com.evsanor.pressreader.android.view.SearchView;

import app.publications2.SearchViewModel2;
import articles.ArticleSection;

public final class SearchListener implements SearchView.SearchListener {
    public final SearchFragment fragment;

    public SearchListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onBackClicked() {
    }

    @Override
    public final void onCloseClicked() {
    }

    @Override
    public final void onQueryChanged(String str) {
        SearchViewModel2 searchViewModel2 = this.fragment.viewModel;
        if (searchViewModel2 == null) {
            // lateinit property was never initialised
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Stored before the emptiness check, so an empty query is recorded too.
        searchViewModel2.searchRepository.query = str;
        boolean hasQuery = true;
        if (str.length() > 0) {
            Boolean isSearchActive = searchViewModel2.expanded;
            // When expanded is null, this filtering pass is skipped; the downloaded-only pass
            // below still runs if its filter is on.
            if (isSearchActive != null) {
                searchViewModel2.startPublicationsFiltering(str, isSearchActive);
            }
            if (searchViewModel2.showDownloadedFilter) {
                searchViewModel2.startPublicationsFiltering(str, true);
            }
            if (searchViewModel2.booksOnly) {
                searchViewModel2.searchBooks(str);
            }
            // The article search starts with a blank-id "Articles" section, and the query is kept
            // as pending for onSearchSubmitted to flush.
            searchViewModel2.searchArticles(new ArticleSection("", "Articles"));
            searchViewModel2.pendingArticlesQuery = str;
            searchViewModel2.downloadedState.m(searchViewModel2.suggestionsState.d());
            searchViewModel2.articleSearchCache.clear();
        } else {
            searchViewModel2.clear();
            // Suggestions are fetched again only when the view model reports more to load.
            if (searchViewModel2.hasMore) {
                searchViewModel2.fetchSuggestions();
            }
            hasQuery = false;
        }
        // Both flags get the same value: true for a non-empty query, false after clearing.
        searchViewModel2.sectionsTrigger.m(hasQuery);
        searchViewModel2.emptyFlag.m(hasQuery);
    }

    @Override
    public final void onSearchSubmitted() {
        SearchViewModel2 searchViewModel2 = this.fragment.viewModel;
        if (searchViewModel2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        searchViewModel2.flushPendingArticlesSearch();
        // The stories' list shows the interests found for the query too.
        searchViewModel2.loadRegions();
    }
}
