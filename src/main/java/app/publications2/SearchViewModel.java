/*
 * Drives a publication search screen and picks one of three search paths from the current
 * NewspaperFilter. search sends book filters to runSearch, which queries the BooksRepository and
 * publishes through results. Filters with an identifier or an identifier list go to the
 * LatestIssuesRepository, with a service and key from buildRequest. Anything else becomes a
 * keyword search on the PublicationFilterSearchModel. Request subscriptions collect in
 * disposables, and onCleared calls d, destroy and release on the three holders. toHubItems turns
 * newspaper lists into hub rows and follows compactMode.
 */
package app.publications2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;

import app.activation.SearchResultConsumer;
import app.catalog.Newspaper;
import app.catalog2.LatestIssuesRepository;
import app.catalog2.PublicationFilterSearchModel;
import app.core.ServiceLocator;
import app.logging.ResultConsumer;
import books.BooksRepository;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import config.AppConfiguration;
import app.model.Resource;
import app.model.ResourceManager;
import hub.HubUiState;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SearchViewModel extends viewmodel.BasePublicationsViewModel implements HubStateProvider {
    public final BooksRepository booksRepository;
    public final ResourceManager resourcesManager;
    public final boolean isBookSearchEnabled;
    public String pendingQuery;
    public Boolean forceRefresh;
    public Boolean compactMode;
    public NewspaperFilter filter;
    public String lastQuery;
    /** The image server addresses of the current service, for result thumbnails and logos. */
    public String thumbnailUrl;
    public String logoUrl;
    public LiveData<Resource<SearchResult>> searchResult;
    public mn.a_2 disposables;
    public final kotlin.Lazy lazyService;
    public String searchText;
    public final LatestIssuesRepository searchLoader;
    public final PublicationFilterSearchModel keywordSearch;
    public final g0_2<HubUiState> uiState;
    public final g0_2<HubStateProvider.ListingState> events;
    public final g0_2<Resource<SearchResult>> results;

    public SearchViewModel(BooksRepository booksRepository, ResourceManager resourcesManager, AppConfiguration appConfiguration) {
        super();
        this.booksRepository = booksRepository;
        this.resourcesManager = resourcesManager;
        this.disposables = new mn.a_2();
        // Whether book search is available is read once from the configuration, at construction.
        this.isBookSearchEnabled = appConfiguration.books.searchEnabled;
        final class ServiceInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Reads keywordSearch only when invoked, so it relies on keywordSearch, which is
                // assigned a few lines below, being set before the service is first requested.
                return SearchViewModel.this.keywordSearch.currentFilter.service;
            }

            public ServiceInitializer() {
                super(0);
            }
        }
        this.lazyService = (kotlin.Lazy) ko.e.b(new ServiceInitializer());
        this.searchText = "";
        this.searchLoader = new LatestIssuesRepository(0, 3);
        this.keywordSearch = new PublicationFilterSearchModel(true, true, 14);
        this.uiState = new g0_2<HubUiState>();
        this.events = new g0_2<HubStateProvider.ListingState>();
        this.results = new g0_2<Resource<SearchResult>>();
    }

    @Override
    public final void onCleared() {
        // Each of the three holders gets its own teardown call, and any new holder added to this
        // class needs one here as well.
        this.disposables.d();
        this.keywordSearch.destroy();
        this.searchLoader.release();
    }

    /**
     * A null data list yields EmptyList; otherwise each newspaper becomes one Publication row, in
     * list order.
     */
    public final List<HubItemView<?>> toHubItems(Resource<List<Newspaper>> resource) {
        List<Newspaper> list = (List<Newspaper>) resource.getData();
        List newspapers;
        if (list != null) {
            Iterable<Newspaper> iterable = list;
            Collection destination = new ArrayList(lo.m_2.p1(iterable, 10));
            Iterator<Newspaper> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Newspaper newspaper = iterator.next();
                // A null compactMode counts as false, so both display flags passed to
                // HubItem.Newspaper are true; with compactMode true, both are false.
                boolean compactMode = this.compactMode != null && this.compactMode;
                destination.add(new HubItemView.Publication(new HubItem.Newspaper(newspaper, false, !compactMode, !compactMode, false, 18, null)));
            }
            newspapers = (List) destination;
        } else {
            newspapers = EmptyList.INSTANCE;
        }
        return newspapers;
    }

    public final Pair<Service, String> buildRequest() {
        // With no current service there is nothing to address, so the request is null.
        Service service = ServiceLocator.getInstance().getServiceManager().getCurrentService();
        if (service == null) {
            return null;
        }
        NewspaperFilter newspaperFilter = this.filter;
        int n = 0;
        String key;
        if (newspaperFilter != null) {
            Collection ids = newspaperFilter.identifiers;
            // A non-empty identifiers list takes priority over the single identifier.
            if (ids != null && !ids.isEmpty()) {
                n = 1;
            }
        }
        if (n == 0) {
            newspaperFilter = this.filter;
            // Without identifiers, a missing filter or a null identifier also gives null. For
            // example, identifier "x" yields the pair (service, "x").
            if (newspaperFilter == null || (key = newspaperFilter.identifier) == null) {
                return null;
            }
        } else {
            newspaperFilter = this.filter;
            List<String> spaces;
            if (newspaperFilter != null && (spaces = newspaperFilter.identifiers) != null) {
                // Several identifiers are combined into one key by lo.q.L1 with ",".
                key = lo.q.L1(spaces, ",", null, null, null, 62);
            } else {
                key = "";
            }
        }
        return new Pair<Service, String>(service, key);
    }

    public final boolean isBookFilter() {
        NewspaperFilter newspaperFilter = this.filter;
        // A null filter gives null, which never equals Book, so the result is false.
        return (newspaperFilter != null ? newspaperFilter.type : null) == Newspaper.PublicationType.Book;
    }

    public final boolean hasSearchCriteria() {
        NewspaperFilter newspaperFilter = this.filter;
        boolean b = true;
        // True when the filter has a non-null identifier or a non-empty identifiers list; a null
        // filter gives false.
        if ((newspaperFilter != null ? newspaperFilter.identifier : null) == null) {
            Collection ids = newspaperFilter != null ? newspaperFilter.identifiers : null;
            if (ids == null || ids.isEmpty()) {
                b = false;
            }
        }
        return b;
    }

    public final void runSearch(String s) {
        // The result shown before is captured before the reset, so SearchResultConsumer receives
        // it together with the new outcome.
        Resource<SearchResult> previous = this.results.d();
        this.results.l(new Resource.Idle<>(null, 3));
        rn.g_2 observer;
        NewspaperFilter newspaperFilter = this.filter;
        observer = null;
        // With no filter, the results are only reset to Idle and no request is made or tracked.
        if (newspaperFilter != null) {
            observer = new rn.g_2(new SearchResultConsumer(s, previous, this), new ResultConsumer(this, s, 6));
            // The query text and 20 go to BooksRepository.search, and the chain passes through
            // E(go.a_2.c) and then u with the Android main-thread scheduler before the observer
            // subscribes.
            this.booksRepository.search(newspaperFilter, s, 20).E(go.a_2.c).u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).d(observer);
        }
        if (observer != null) {
            this.disposables.b(observer);
        }
    }

    public final void search(String s) {
        // The order matters: a Book filter wins even when it also has identifiers, and it runs
        // with a null query, so s is ignored there.
        if (isBookFilter()) {
            this.runSearch(null);
        } else if (hasSearchCriteria()) {
            Pair<Service, String> request;
            request = buildRequest();
            // A null request, as when no service is current, skips the search without any notice.
            if (request != null) {
                this.searchLoader.observeIssues(request, null);
            }
        } else {
            // Only a filter with neither the book type nor identifiers falls through to the
            // keyword search for s.
            this.keywordSearch.search(s);
        }
    }

    @Override
    public final NewspaperFilter currentFilter() {
        return this.filter;
    }

    @Override
    public final LiveData getEvents() {
        return this.events;
    }

    @Override
    public final g0_2<HubUiState> getUiState() {
        return this.uiState;
    }

    public final LiveData<Resource<SearchResult>> getSearchResult() {
        LiveData<Resource<SearchResult>> searchResult = this.searchResult;
        if (searchResult != null) {
            return searchResult;
        }
        // Reading the value before setSearchResult has been called throws
        // UninitializedPropertyAccessException instead of returning null.
        Intrinsics.throwUninitializedPropertyAccessException("searchResult");
        throw null;
    }

    public final void setSearchResult(LiveData<Resource<SearchResult>> data) {
        this.searchResult = data;
    }
}
