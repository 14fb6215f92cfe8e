/*
 * Drives the publications home screen. Loading starts in loadNewspapers, which picks a
 * NewspaperFilter and asks the newspaper catalog. onFilteredNewspapers builds HubData off the main
 * thread through NewspaperListCallable, and HubResultConsumer then fetches the latest issues
 * either for all hub cids in one request, answered in publishHubResult, or cid by cid, collected
 * in handleCidsLoaded. The hub reaches the screen through hubLiveData, while rssLiveData, noFeeds,
 * uiEventLiveData and errorMessage carry the RSS home and loading state. Subscriptions live in
 * disposables and in the search repository, and onCleared releases them along with the caches.
 */
package app.hub;

import androidx.lifecycle.g0_2;

import kotlin.Pair;
import kotlin.Unit;

import app.catalog.Newspaper;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.CidFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.PubHubConfiguration;
import com.evsanor.pressreader.android.publications.model.Section;
import com.evsanor.pressreader.android.publications.model.Type;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import config.AppConfiguration;

import app.core.ServiceLocator;

import data.HubData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import extensions.ResourceUtils;

import kotlin.jvm.functions.Function1;

import io.reactivex.internal.functions.Functions;

import issues.CurrentIssue;

import app.catalog2.LatestIssuesRepository;
import app.catalog2.NewspaperCatalog;

import listeners.ModeCallback;

import loaders.HubLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.model.Resource;
import app.model.ResourceManager;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.internal.operators.single.SingleFromCallable;

import io.reactivex.Single;

import rss.RssLoadCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import schedulers.Schedulers;

import search2.SearchRepository;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.library2.LibraryViewModelBase;

public final class HubViewModel extends LibraryViewModelBase {
    /**
     * Read only by ConnectionErrorMapper: null or true lets an empty hub be mapped to an error or
     * Idle state even in latest-issue mode.
     */
    public Boolean singleTitle;
    public String selectedCid;
    public CurrentIssue currentCidPair;
    /**
     * When exactly true, HubResultConsumer loads issues cid by cid from the current hub data
     * instead of with one combined request; null counts as false.
     */
    public Boolean pendingRefresh;
    public Collection collection;
    public final ResourceManager resourcesManager;
    public final AppConfiguration settings;
    public final CompositeDisposable disposables;
    /**
     * Checked by StateChangeConsumer to decide whether a signal triggers refreshAll; starts as
     * None.
     */
    public LoadState state;
    public boolean preferFavorites;
    public final NewspaperCatalog listCache;
    public final LatestIssuesRepository latestIssuesLoader;
    public final AppConfiguration.SortOrder sortOrder;
    public HubLoader loader;
    private Disposable hubUpdatesDisposable;
    /**
     * Starts true. It selects the LatestIssueDates filter in loadNewspapers, makes the second
     * HubItem.Newspaper argument false in NewspaperListCallable, and makes EmptyStateMapper always
     * report false.
     */
    public boolean latestIssueMode;
    /**
     * True when the first home section's type is All; HubResultConsumer then publishes the hub
     * without fetching latest issues. This is separate from the CidFilter check in loadNewspapers.
     */
    public final boolean isAllCidFilter;
    /**
     * Current hub resource. Several methods read its data back and replace it, so HubData objects
     * read from it are changed in place by handleCidsLoaded and publishHubResult.
     */
    public final g0_2<Resource<HubData>> hubLiveData;
    public final SearchRepository hubFetcher;
    public final g0_2<Resource<List<String>>> rssLiveData;
    public final g0_2<UiEvent> uiEventLiveData;
    public final g0_2<Boolean> hasMultipleLiveData;
    public final g0_2<Integer> integerLiveData;
    /** Whether the RSS home has no feeds; set with every topics result that has data. */
    public final g0_2<Boolean> noFeeds = new g0_2<>();
    /** The hub's connection state for the home screen: Loading whenever the hub loads again. */
    public final g0_2<hub.HubState> errorMessage = new g0_2<>();

    public HubViewModel(ResourceManager resourceManager) {
        this.resourcesManager = resourceManager;
        this.settings = ServiceLocator.getInstance().getAppConfiguration();
        this.disposables = new CompositeDisposable();
        this.state = LoadState.None;
        this.preferFavorites = ServiceLocator.getInstance().getAppConfiguration().favorites.enabled;
        this.listCache = new NewspaperCatalog();
        // The latest-issues repository is sized by the publications_latest_issues_count resource.
        this.latestIssuesLoader = new LatestIssuesRepository(resourceManager.getInteger(R.integer.publications_latest_issues_count), 2);
        this.sortOrder = ServiceLocator.getInstance().getAppConfiguration().publications.sortOrder;
        HubLoader hubLoader = new HubLoader(resourceManager);
        // With no service, the loader is created but never started. Its subscription is kept in
        // this view model's disposables.
        hubLoader.setFilter("", null, null);
        Service service = android.support.v4.media.b_2.c();
        if (service != null) {
            Disposable disposable = hubLoader.load(service, null).subscribe();
            this.disposables.add(disposable);
        }
        this.loader = hubLoader;
        this.latestIssueMode = true;
        Section section = CollectionsKt.firstOrNull(PubHubConfiguration.Companion.getOem_home().getItems());
        this.isAllCidFilter = (section != null ? section.getType() : null) == Type.All;
        this.hubLiveData = new g0_2<>();
        this.hubFetcher = new SearchRepository(resourceManager);
        this.rssLiveData = new g0_2<>();
        this.uiEventLiveData = new g0_2<>();
        this.hasMultipleLiveData = new g0_2<>();
        this.integerLiveData = new g0_2<>();
        // A finished catalog update refreshes the hub's lists.
        this.disposables.add(bus.EventBus.instance.listen(pd.CatalogUpdatedEvent.class).j(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new HubResultConsumer(this, 0)));
    }

    @Override
    public final void onCleared() {
        // This view model's own subscriptions are disposed first, then the search repository's,
        // and each cache is released. currentCidPair stays null until onFilteredNewspapers sees a
        // first newspaper, hence the check.
        this.disposables.dispose();
        SearchRepository searchRepository = this.hubFetcher;
        searchRepository.disposables.dispose();
        searchRepository.requests.release();
        this.listCache.release();
        this.latestIssuesLoader.release();
        CurrentIssue current = this.currentCidPair;
        if (current != null) {
            ((CompositeDisposable) current.disposables).dispose();
            ((CompositeDisposable) current.refreshDisposables).dispose();
        }
        super.onCleared();
    }

    public final boolean isAutoLoadEnabled() {
        return ServiceLocator.getInstance().getAppConfiguration().publications.autoLoad;
    }

    public final void loadRssFeed() {
        // Does nothing unless the home type is PublicationsRSSFeed; the handler below gives each
        // topics resource to rssLiveData.
        if (getHomeType() == AppConfiguration.PublicationType.PublicationsRSSFeed) {
            androidx.recyclerview.widget.g_2.h(this.rssLiveData);
            SearchRepository searchRepository = this.hubFetcher;
            final class RssFeedResultHandler extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object obj) {
                    Resource resource = (Resource) obj;
                    HubViewModel.this.rssLiveData.m(resource);
                    // noFeeds is set only when the resource carries a list; a result without data
                    // leaves it unchanged.
                    if (resource.getData() != null) {
                        HubViewModel.this.noFeeds.m(((List) resource.getData()).isEmpty());
                    }
                    return Unit.INSTANCE;
                }

                public RssFeedResultHandler() {
                    super(1);
                }
            }
            RssFeedResultHandler callback = new RssFeedResultHandler();
            Service service = android.support.v4.media.b_2.c();
            // Without a service no request is made. The subscription is kept in the search
            // repository's disposables, which onCleared disposes.
            if (service != null) {
                Disposable disposable = searchRepository.loadTopics(service).subscribe(new RssLoadCallback(callback, searchRepository));
                searchRepository.disposables.add(disposable);
            }
        }
    }

    public final void loadNewspapers() {
        Service service = android.support.v4.media.b_2.c();
        if (service != null) {
            String str = this.resourcesManager.getString(R.string.newspaper_details_label);
            boolean z = true;
            // An empty newspaper_details_label falls back to its placeholder string, which becomes
            // the filter title.
            if (!(str.length() == 0)) {
                z = false;
            }
            String name = z ? this.resourcesManager.getString(R.string.newspaper_details_label_placeholder) : str;
            Section section = CollectionsKt.firstOrNull(PubHubConfiguration.Companion.getOem_home().getItems());
            // Unlike isAllCidFilter, this tests the first section's CidFilter; when it is
            // CidFilter.All, the filter is not limited to the hub's cids.
            boolean allCidsFilter = (section != null ? section.getCidFilter() : null) instanceof CidFilter.All;
            NewspaperFilter filter = null;
            // Filter choice: latest-issue mode sorts by date; favorites mode sorts by order only
            // when homeType is None and by date otherwise; any other case loads all newspapers in
            // order.
            if (this.latestIssueMode) {
                filter = new NewspaperFilter(NewspaperFilter.FilterKind.LatestIssueDates);
                filter.setSortMode(NewspaperFilter.SortType.Date);
            } else if (this.preferFavorites) {
                filter = new NewspaperFilter(NewspaperFilter.FilterKind.Favorites);
                switch (this.settings.publications.homeType) {
                    case None:
                        filter.setSortMode(NewspaperFilter.SortType.Order);
                        break;
                    default:
                        filter.setSortMode(NewspaperFilter.SortType.Date);
                        break;
                }
            } else {
                filter = new NewspaperFilter(NewspaperFilter.FilterKind.All);
                filter.setSortMode(NewspaperFilter.SortType.Order);
            }
            filter.setService(service);
            filter.title = name;
            filter.serviceId = service.getServiceId();
            filter.restrictToHub = !allCidsFilter;
            filter.restrictCids = !allCidsFilter;
            final NewspaperFilter selectedFilter = filter;
            final class NewspapersResultHandler extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object obj) {
                    Resource resource = (Resource) obj;
                    HubViewModel.this.onFilteredNewspapers(resource, selectedFilter);
                    return Unit.INSTANCE;
                }

                public NewspapersResultHandler() {
                    super(1);
                }
            }
            // A non-null resource returned at once is handled right away; the handler also routes
            // results to onFilteredNewspapers with the same filter.
            Resource<List<Newspaper>> it = this.listCache.loadNewspapers(filter, new NewspapersResultHandler());
            if (it != null) {
                onFilteredNewspapers(it, filter);
            }
        }
    }

    public final AppConfiguration.PublicationType getHomeType() {
        return ServiceLocator.getInstance().getAppConfiguration().publications.homeType;
    }

    public final void refreshAll() {
        // Unlike reload, this clears the newspaper list cache, while reload clears the
        // latest-issues cache and also reloads the RSS topics.
        this.listCache.clearNewspapers();
        loadNewspapers();
        postLoadingState();
    }

    /**
     * Synchronized because both per-cid callbacks and HubResultConsumer call it, and each call
     * reads, changes and republishes the same HubData.
     */
    public final synchronized void handleCidsLoaded(Resource<List<Newspaper>> resource, Pair<Service, String> cidKey) {
        Service service = ServiceLocator.getInstance().getServiceManager().getActiveService();
        // Results keyed to a service that is no longer the active one are dropped.
        if (!Intrinsics.areEqual(cidKey.getFirst(), service)) {
            return;
        }
        if (resource instanceof Resource.Error) {
            this.hubLiveData.l(new Resource.Error("", true, null, 12));
        }
        if (resource instanceof Resource.Loaded) {
            HubData hubData = (HubData) ResourceUtils.dataOrNull(this.hubLiveData.d());
            if (hubData != null) {
                Map newspapersByCid = hubData.issuesByCid;
                Object cid = cidKey.getSecond();
                Iterable<Newspaper> iterable = (Iterable) ((Resource.Loaded) resource).data;
                // Each loaded newspaper is wrapped in a HubItem.Newspaper and stored under the
                // key's cid, replacing any earlier entry.
                java.util.Collection items = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                for (Newspaper it : iterable) {
                    items.add(new HubItem.Newspaper(it, false, false, false, false, 28, null));
                }
                newspapersByCid.put(cid, items);
                Iterable newspapers = hubData.newspapers;
                // every hub newspaper needs its issues loaded before the hub is published
                boolean z = false;
                if ((newspapers instanceof java.util.Collection) && ((java.util.Collection) newspapers).isEmpty()) {
                    z = true;
                } else {
                    Iterator iterator = newspapers.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            z = true;
                            break;
                        }
                        String itemCid = ((HubItem.Newspaper) iterator.next()).getNewspaper().cid;
                        if (hubData.issuesByCid.get(itemCid) == null) {
                            z = false;
                            break;
                        }
                    }
                }
                // For hub newspapers with cids A and B, A's result stores its issues but publishes
                // nothing; B's result then finds both entries and publishes Loaded. An empty
                // newspaper list publishes at once.
                if (z) {
                    this.hubLiveData.l(new Resource.Loaded(hubData, false));
                }
            } else {
                // Loaded issues with no hub data to attach them to become an Error.
                this.hubLiveData.l(new Resource.Error("", true, null, 12));
            }
        }
    }

    /**
     * Answers the combined request from HubResultConsumer: the loaded newspapers become the
     * current hub data's latestIssues, and the resource is passed on through withData carrying
     * that hub data.
     */
    public final void publishHubResult(Resource<List<Newspaper>> resource) {
        Resource<HubData> last = this.hubLiveData.d();
        HubData data = last != null ? (HubData) last.getData() : null;
        Iterable newspapers = (List) resource.getData();
        if (newspapers != null) {
            List<HubItem.Newspaper> list = null;
            if (data != null) {
                list = data.newspapers;
            }
            // multipleTitles counts the hub's own newspapers, not the loaded issues, and is true
            // only for more than one.
            Boolean multipleTitles = Boolean.valueOf(((list != null ? list.size() : 0) > 1));
            if (data != null) {
                HubData it = data;
                if (ServiceLocator.getInstance().getAppConfiguration().favorites.enabled) {
                    // drop repeated cids, unless that leaves a single newspaper
                    HashSet seen = new HashSet();
                    ArrayList unique = new ArrayList();
                    for (Object element : newspapers) {
                        if (seen.add(((Newspaper) element).cid)) {
                            unique.add(element);
                        }
                    }
                    // For cids [A, A, B] the list becomes [A, B]; for [A, A] one unique item is
                    // not enough, so both copies are kept.
                    boolean z = unique.size() > 1;
                    if (z) {
                        newspapers = unique;
                    }
                }
                java.util.Collection items = new ArrayList(CollectionUtils.collectionSizeOrDefault(newspapers, 10));
                for (Object item : newspapers) {
                    Newspaper newspaper = (Newspaper) item;
                    boolean z2 = false;
                    // The second HubItem.Newspaper argument is true outside latest-issue mode or
                    // when the hub has several titles.
                    if (!this.latestIssueMode || Intrinsics.areEqual(multipleTitles, true)) {
                        z2 = true;
                    }
                    items.add(new HubItem.Newspaper(newspaper, z2, false, false, false, 28, null));
                }
                it.latestIssues = (List) items;
            }
        }
        // This runs even when the resource has no data or there is no hub data yet, so the
        // resource's state still reaches hubLiveData, with null data in the latter case.
        this.hubLiveData.l(((Resource) resource).withData(data));
    }

    public final void reload() {
        // Cached latest issues are cleared before reloading. The search repository's cached topics
        // and sources are then reset to Initial before loadRssFeed.
        this.latestIssuesLoader.clear();
        loadNewspapers();
        postLoadingState();
        SearchRepository searchRepository = this.hubFetcher;
        searchRepository.cachedTopics = new Resource.Initial<>();
        searchRepository.cachedSources = new Resource.Initial<>();
        loadRssFeed();
    }

    /**
     * Handles each newspaper list from the catalog. With data, it rebuilds the hub on
     * Schedulers.IO through NewspaperListCallable; without data, only Idle and Error resources
     * change hubLiveData, and other kinds are ignored.
     */
    public final void onFilteredNewspapers(Resource<List<Newspaper>> resource, NewspaperFilter newspaperFilter) {
        Unit unit;
        List<Newspaper> newspapers = resource.getData();
        if (newspapers != null) {
            Resource<HubData> it = this.hubLiveData.d();
            boolean z = false;
            // The first-time setup below runs only while the hub is not loaded, or is loaded with
            // no newspapers, so later lists skip it.
            if (it == null || !ResourceUtils.isLoaded(it)) {
                z = true;
            } else {
                HubData current = it.getData();
                if (current != null && current.newspapers != null && current.newspapers.isEmpty()) {
                    z = true;
                }
            }
            if (z) {
                this.hasMultipleLiveData.m(newspapers.size() > 1);
                Newspaper first = CollectionsKt.firstOrNull(newspapers);
                if (first != null) {
                    // A new CurrentIssue is made only when the first newspaper's cid differs from
                    // the current one.
                    if (!Intrinsics.areEqual((Object) this.currentCidPair != null ? (String) this.currentCidPair.cid : null, (Object) first.cid)) {
                        String cid = first.cid;
                        LatestIssuesRepository latestIssuesRepository = this.latestIssuesLoader;
                        this.currentCidPair = new CurrentIssue(cid, latestIssuesRepository);
                    }
                }
                if (getHomeType() != AppConfiguration.PublicationType.PublicationsRSSFeed && getHomeType() != AppConfiguration.PublicationType.None) {
                    // remove on RxJava's CompositeDisposable also disposes the old subscription,
                    // so at most one hub-updates subscription is active.
                    if (this.hubUpdatesDisposable != null) {
                        this.disposables.remove(this.hubUpdatesDisposable);
                    }
                    this.hubUpdatesDisposable = this.loader.hubUpdates.subscribe(new ModeCallback(this, 3));
                    this.disposables.add(this.hubUpdatesDisposable);
                }
            }
            mn.CompositeDisposable compositeDisposable = this.compositeDisposable;
            // The HubData build runs on the IO scheduler, and its result is delivered on the main
            // thread to HubResultConsumer mode 1; the observer joins the base class's
            // compositeDisposable.
            Single single = new SingleFromCallable<>(new NewspaperListCallable(this, newspapers, newspaperFilter)).subscribeOn(Schedulers.IO).observeOn(AndroidSchedulers.mainThread());
            ConsumerSingleObserver observer = new ConsumerSingleObserver(new HubResultConsumer(this, 1), Functions.ON_ERROR_MISSING);
            single.subscribe(observer);
            compositeDisposable.add(observer);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            // With no data, an Idle resource turns the current hub resource into Idle through
            // toIdle, and an Error replaces it.
            if (resource instanceof Resource.Idle) {
                g0_2<Resource<HubData>> liveData = this.hubLiveData;
                liveData.l(ResourceUtils.toIdle(liveData.d()));
            } else if (resource instanceof Resource.Error) {
                this.hubLiveData.l(new Resource.Error("", true, null, 12));
            }
        }
    }

    /** The home shows RSS feeds rather than publications. */
    public final boolean isFeedMode() {
        return getHomeType() == AppConfiguration.PublicationType.PublicationsRSSFeed;
    }

    /** Loads everything again: the newspapers, their latest issues and the RSS topics. */
    public final void refresh() {
        reload();
    }

    /**
     * Called by refreshAll and reload after loading starts, so both UI channels show a loading
     * state.
     */
    public final void postLoadingState() {
        this.uiEventLiveData.l(new UiEvent.Loading());
        this.errorMessage.l(new hub.HubState.Loading());
    }

    /**
     * Read by StateChangeConsumer: its mode 0 refreshes unless the state is Opened, and its mode 1
     * only when it is Closed.
     */
    public enum LoadState {
        None,
        Opened,
        Closed
    }
}
