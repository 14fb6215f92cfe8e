/*
 * Searches publications by query and sort order and keeps the outcome in resultsLiveData, with
 * pages of 18 titles. search() pushes a PublicationsSearchQuery into queryRelay. That stream is
 * subscribed in the instance initializer and passes through f(300L), p and j with
 * AndroidSchedulers.mainThread() before reaching UiResultHandler(this, 4). updateFeed and
 * updateError apply a further page, or its failure, only while resultsLiveData still holds the
 * loading resource they were given. Two subscriptions can be pending at once, and cancelSearches
 * disposes both.
 */
package app.catalog2;

import androidx.lifecycle.g0_2;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchQuery;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import app.catalog.NewspaperFilters;
import app.library2.UiResultHandler;
import app.model.Resource;
import app.search.SearchRepository;

import java.util.concurrent.TimeUnit;

public final class PublicationSearchModel {
    /**
     * Passed to ba.b_2 for the SearchRepository, and used by updateFeed to tell whether a page
     * came back full.
     */
    public final int resultPageSize = 18;
    public final fo.b_2<PublicationsSearchQuery> queryRelay;
    public ao.c_2 queryDebounce;
    public final kotlin.Lazy lazyServiceProvider;
    public final SearchRepository searchRepository;
    public NewspaperFilter currentFilter;
    public rn.g_2 searchDisposable;
    public io.reactivex.disposables.Disposable pendingSearchDisposable;
    public final g0_2<Resource<PublicationsSearchResult>> resultsLiveData;
    /**
     * Starts as Relevance; search() takes its order as an argument instead of reading this field.
     */
    public SearchRepository.SortOrder sortOrder;

    {
        this.queryRelay = new fo.b_2<>();

        this.lazyServiceProvider = (kotlin.Lazy) ko.e.b(SearchServiceSupplier.INSTANCE);

        this.searchRepository = new SearchRepository(
                new ba.b_2(this.resultPageSize));

        this.currentFilter = NewspaperFilters.createAllFilter();
        this.resultsLiveData = new g0_2<>();
        this.sortOrder = SearchRepository.SortOrder.Relevance;

        // Starts as Cleared, so resetFilter returns false until results arrive.
        this.resultsLiveData.l(new Resource.Cleared<>());

        jn.i_2 flowable = new tn.x_2<>(this.queryRelay);
        TimeUnit unit = TimeUnit.MILLISECONDS;

        this.queryDebounce =
                (ao.c_2) flowable.f(300L).p(go.a_2.b).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .k(new UiResultHandler(this, 4));
    }

    /**
     * Each disposable is set to null after it is disposed, so repeated calls do nothing.
     */
    public final void cancelSearches() {
        io.reactivex.disposables.Disposable pendingSearch = this.pendingSearchDisposable;
        if (pendingSearch != null) {
            pendingSearch.dispose();
            this.pendingSearchDisposable = null;
        }
        rn.g_2 search = this.searchDisposable;
        if (search != null) {
            io.reactivex.internal.disposables.DisposableHelper.dispose(search);
            this.searchDisposable = null;
        }
    }

    /** Shows no results until the next search. */
    public final void clearResults() {
        androidx.recyclerview.widget.g_2.h(resultsLiveData);
    }

    public final boolean resetFilter() {
        this.currentFilter = NewspaperFilters.createAllFilter();
        if (!(resultsLiveData.d() instanceof Resource.Cleared)) {
            androidx.recyclerview.widget.g_2.h(resultsLiveData);
            return true;
        }
        return false;
    }

    /**
     * Nothing is fetched here; the query waits for the queryRelay subscription.
     */
    public final void search(String query, SearchRepository.SortOrder sortOrder) {
        queryRelay.q(new PublicationsSearchQuery(query, sortOrder));
    }

    /**
     * A further page arrived: shown only while the loading resource it was asked with is still
     * current. More pages follow while the page came back full.
     */
    public final void updateFeed(PublicationsSearchResult result, Resource<PublicationsSearchResult> loading, java.util.List<app.catalog.Newspaper> prev) {
        // Compared by identity, so a result is dropped once its loading resource has been replaced
        // by any other value.
        if (resultsLiveData.d() == loading) {
            java.util.List<app.catalog.Newspaper> newspapers = result.getNewspapers().getData();
            // Full when this page added exactly resultPageSize titles to prev. Example: with 18 in
            // prev, 36 returned gives true, while 30 returned gives false, and so does null data.
            boolean fullPage = newspapers != null && newspapers.size() == prev.size() + resultPageSize;
            resultsLiveData.l(new Resource.Success<>(result, fullPage));
        }
    }

    /** A further page failed: the results shown so far stay, with the error's message. */
    public final void updateError(Throwable error, Resource<PublicationsSearchResult> loading) {
        if (resultsLiveData.d() == loading) {
            // A null loading gives null data, and getMessage() is passed on as is, even when it is
            // null.
            resultsLiveData.l(new Resource.Error<>(error.getMessage(), true, loading == null ? null : loading.data, false));
        }
    }
}
