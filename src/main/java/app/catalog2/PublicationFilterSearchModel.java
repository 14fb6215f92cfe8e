/*
 * Runs newspaper searches against a FilterDatabase for the current NewspaperFilter and keeps the
 * outcome in resultsLiveData as a Resource. Text arrives through setQuery into queryRelay. That
 * stream is subscribed in the constructor and passes through f(300L), p and j with
 * AndroidSchedulers.mainThread() before reaching u_2(this, 7). search() builds a filter for the
 * text and one service, marks the results loading and subscribes to searchNewspapers mapped by
 * ResultMapper3. The search subscription in searchDisposable is disposed before each new search
 * and by destroy(), which also cancels the query subscription.
 */
package app.catalog2;

import androidx.lifecycle.g0_2;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import app.catalog.NewspaperFilters;
import app.catalog3.ResultMapper3;
import app.core.ServiceLocator;
import app.database.FilterDatabase;
import app.model.Resource;
import account.ArticleResultHandler;
import subscriptions.CallbackDispatcher;

import java.util.concurrent.TimeUnit;

public final class PublicationFilterSearchModel {
    public final boolean isSearchEnabled;
    public final boolean isRecentEnabled;
    public final boolean isFavoritesOnly;
    public final boolean showResults;
    public final boolean isCached;
    public final fo.b_2<String> queryRelay;
    /**
     * Kept so that destroy() can cancel it through SubscriptionHelper.
     */
    public ao.c_2 queryDebounce;
    /**
     * A kotlin.Lazy built from FeedServiceSupplier; getRepository() casts its value to
     * FilterDatabase.
     */
    public final kotlin.Lazy lazyRepository;
    public final FeaturedContentStore filterState;
    /**
     * Replaced by each search with a clone carrying the text and service, and by resetFilter with
     * a fresh all-filter.
     */
    public NewspaperFilter currentFilter;
    /**
     * Observer of the running search, or null once cancelSearch has disposed it.
     */
    public rn.g_2 searchDisposable;
    public final g0_2<Resource<PublicationsSearchResult>> resultsLiveData;

    // Each set bit of defaults replaces the matching flag with its default value.
    public PublicationFilterSearchModel(boolean searchEnabled, boolean cached, int defaults) {
        boolean searchEnabledValue = (defaults & 1) != 0 ? false : searchEnabled;
        boolean recentEnabledValue = (defaults & 2) != 0;
        boolean favoritesOnlyValue = (defaults & 4) != 0;
        boolean showResultsValue = (defaults & 8) != 0;
        boolean cachedValue = (defaults & 0x10) != 0 ? false : cached;
        this.isSearchEnabled = searchEnabledValue;
        this.isRecentEnabled = recentEnabledValue;
        this.isFavoritesOnly = favoritesOnlyValue;
        this.showResults = showResultsValue;
        this.isCached = cachedValue;

        this.queryRelay = new fo.b_2<>();

        this.lazyRepository = (kotlin.Lazy) ko.e.b(FeedServiceSupplier.INSTANCE);

        this.filterState = new FeaturedContentStore();
        this.currentFilter = NewspaperFilters.createAllFilter();
        this.resultsLiveData = new g0_2<>();

        // Starts as Cleared, so resetFilter reports no change until a search has put something
        // else there.
        this.resultsLiveData.l(new Resource.Cleared<>());

        jn.i_2 flowable = new tn.x_2<>(this.queryRelay);
        TimeUnit unit = TimeUnit.MILLISECONDS;

        this.queryDebounce =
                (ao.c_2) flowable.f(300L).p(go.a_2.b).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .k(new androidx.fragment.app.u_2(this, 7));
    }

    public PublicationFilterSearchModel() {
        // Defaults 31 sets all five bits: search and cache are off, and recent, favorites-only and
        // show-results are on.
        this(false, false, 31);
    }

    public final void cancelSearch() {
        rn.g_2 search = this.searchDisposable;
        if (search != null) {
            io.reactivex.internal.disposables.DisposableHelper.dispose(search);
            this.searchDisposable = null;
        }
    }

    public final void destroy() {
        ao.c_2 subscription = this.queryDebounce;
        if (subscription != null) {
            io.reactivex.internal.subscriptions.SubscriptionHelper.cancel(subscription);
        }
        rn.g_2 search = this.searchDisposable;
        if (search != null) {
            io.reactivex.internal.disposables.DisposableHelper.dispose(search);
        }
        cancelSearch();
    }

    /**
     * Returns true only when the results were not Cleared and were passed to g_2.h; the filter is
     * reset either way.
     */
    public final boolean resetFilter() {
        this.currentFilter = NewspaperFilters.createAllFilter();
        if (!(resultsLiveData.d() instanceof Resource.Cleared)) {
            androidx.recyclerview.widget.g_2.h(resultsLiveData);
            return true;
        }
        return false;
    }

    public final FilterDatabase getRepository() {
        return (FilterDatabase) this.lazyRepository.getValue();
    }

    public final void search(String text) {
        Service service;
        // The filter's first service takes precedence over the active service; with neither, the
        // search is dropped without touching the results.
        if (!this.currentFilter.services.isEmpty()) {
            service = this.currentFilter.services.get(0);
        } else {
            service = ServiceLocator.getInstance().getServiceManager().getActiveService();
        }
        if (service == null) {
            return;
        }

        // The clone carries the new text, so currentFilter is replaced rather than edited in
        // place.
        NewspaperFilter filter = this.currentFilter.clone();
        filter.searchText = text;
        // A Favorites filter keeps every service of the old filter; any other kind is narrowed to
        // the one chosen service.
        if (this.currentFilter.kind == NewspaperFilter.FilterKind.Favorites) {
            filter.setServices(this.currentFilter.services);
        } else {
            filter.setService(service);
        }

        this.currentFilter = filter;
        // The previous search is disposed before the results are marked loading.
        cancelSearch();

        Resource<PublicationsSearchResult> current = this.resultsLiveData.d();
        // Stays null when resultsLiveData has no value; the same instance, null or not, goes to
        // both handlers.
        Resource.Idle loading = null;
        if (current != null) {
            loading = Resource.toLoading(current, null, false, 3, null);
        }

        if (loading != null) {
            this.resultsLiveData.l(loading);
        }

        jn.u_2 newspapers = getRepository().searchNewspapers(filter);
        jn.u_2 single = new xn.q<>(newspapers, new ResultMapper3(this, filter, 1)).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, loading, 7);
        ArticleResultHandler articleResultHandler = new ArticleResultHandler(this, loading, 11);
        rn.g_2 observer = new rn.g_2<>(callbackDispatcher, articleResultHandler);
        single.d(observer);
        // Stored so that the next search, cancelSearch or destroy can dispose it.
        this.searchDisposable = observer;
    }

    /**
     * Only feeds the query stream; the search itself runs from the constructor's subscription.
     */
    public final void setQuery(String query) {
        this.queryRelay.q(query);
    }
}
