/*
 * Backs a single publication screen: it keeps LiveData for the publication, its issues,
 * supplements, regional editions, favorite, download and subscription flags and status text, fed
 * from event-bus streams, a lazily built issues repository and database queries. loadPublication
 * is the hub: for a cid it subscribes the streams, builds the OrderState snapshot in
 * currentRequest that isEmptyFilter, downloadEdition and updateFavoriteState read, and registers
 * an IssueObserver on currentService. Without a cid, loadLatestIssueDates queries the catalogue
 * and loads the first result's cid instead. Subscriptions live in disposables and
 * refreshDisposables and end in onCleared, which also releases the repository and removes the
 * observer.
 */
package app.publications2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ResponseMapper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.publications.model.FavoriteStatus;
import com.evsanor.pressreader.android.publications.model.HubItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import account.ArticleResultHandler;
import account.CallbackHandler;
import account.ResultRouter;
import action.ActionListener;
import app.account2.ActionConsumer;
import app.account2.DispatchRunnable;
import bundles.BundleMatcher;
import bus.EventBus;
import cache.FetchCache;
import callbacks.SingleObserver;
import app.catalog.Newspaper;
import app.catalog.NewspaperFilters;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.events.TaggedFunction;
import completable.ActionSingle;
import config.AppConfiguration;
import app.database.FilterDatabase;
import disposal.Disposables;
import io.reactivex.disposables.CompositeDisposable;
import events.ContentEvent;
import events.DownloadEvent;
import events.RefreshEvent;
import events.ServiceMapper;
import events.SubscriptionEvent;
import app.feed2.CallbackDispatcher;
import kotlin.jvm.functions.Function0;
import handlers.SearchHandler;
import issues.CurrentIssue;
import helpers.DateUtils;
import app.model.OrderHelper;
import app.model.Resource;
import app.model.ResourceManager;
import app.model.ServiceLookup;
import app.model.SubscriptionInfo;
import kotlin.jvm.internal.Ref.BooleanRef;
import internal.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.catalog2.LatestIssuesRepository;
import app.catalog2.NewspaperCatalog;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Lazy;
import lang.LazyFactory;
import kotlin.Unit;
import app.core.ServiceLocator;
import logging.Log2;
import observers.ActionObserver;
import observers.ConsumerObserver;
import kotlinx.coroutines.DisposableHandle;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import schedulers.Schedulers;
import app.bundles.UserBundle;
import single.MappedSource;
import single.SafeSource;
import io.reactivex.Maybe;
import app.catalog3.ActionRunnable;
import app.catalog3.ResultMapper;
import app.catalog3.SubscriptionStatusLoader;
import subjects.Subject;
import subscription.SubscriptionRepository;
import subscriptions.BundleSubscriptionManager;
import subscriptions.SubscriptionBundle;
import schedulers.MainScheduler;
import update.UpdateListener;
import extensions.ResourceUtils;
import zip.Zipper;

public final class PublicationViewModel extends ViewModel {
    /** How the catalogue's titles are sorted, unless the configuration allows only the default order. */
    public AppConfiguration.SortType sortType = AppConfiguration.SortType.Default;

    public final BundleSubscriptionManager bundleRepository;
    public final AppConfiguration appConfiguration;
    public final ResourceManager resourcesManager;
    public final ServiceLookup serviceManager;
    /**
     * Cid of the shown publication; loadLatestIssueDates loads it when set, and
     * onPublicationsLoaded overwrites it with the first loaded entry's cid.
     */
    public String cid;
    public PublicationDetails details;
    /**
     * Issues stream from the fetcher for the (service, cid) pair; loadPublication replaces it only
     * when a service resolves, then subscribes to it.
     */
    public Subject<Resource<List<Newspaper>>> latestIssues;
    /**
     * Read only when the fetcher is first built, so a date set after the first getFetcher call no
     * longer widens its window.
     */
    public Date issueDate;
    public CurrentIssue searchRequest;
    public final MutableLiveData<Newspaper> currentPublication;
    /** The "see all" results of the publication screen. */
    public final androidx.lifecycle.g0_2<Resource> seeAllResults = new androidx.lifecycle.g0_2<>();
    public final MutableLiveData<Resource<List<Newspaper>>> issues;
    public final MutableLiveData<List<HubItem.Newspaper>> supplements;
    public final MutableLiveData<List<HubItem.Newspaper>> regionalEditions;
    public final MutableLiveData<Boolean> isFavorite;
    public final MutableLiveData<Boolean> isRefreshing;
    public final MutableLiveData<Boolean> isDownloadDone;
    public final MutableLiveData<Boolean> isSubscribed;
    public final MutableLiveData<FavoriteStatus> favoriteStatus;
    /**
     * Snapshot built by prepareRequest; it is null until loadPublication runs, and each reader in
     * this class handles that case.
     */
    public OrderHelper.OrderState currentRequest;
    /**
     * While true, isEmptyFilter always returns false.
     */
    public boolean loading;
    public final MutableLiveData<Boolean> isInProgress;
    public final MutableLiveData<String> statusMessage;
    public final MutableLiveData<Boolean> isEditionDownloaded;
    public final boolean isCatalogEnabled;
    public final boolean isFavoritesEnabled;
    public final MutableLiveData<Service> currentService;
    /**
     * Registered with observeForever, which no lifecycle removes, so it is kept here for
     * loadPublication and onCleared to unregister.
     */
    public IssueObserver issueObserver;
    public DisposableHandle subscriptionDisposable;
    /**
     * Cleared only in onCleared, so each loadPublication call adds to it without dropping earlier
     * subscriptions until then.
     */
    public final CompositeDisposable disposables;
    public final FetchCache fetchCache;
    public FilterDatabase searchRepository;
    public String title;
    /** The first thumbnail host of the service, loaded with the publication. */
    public String thumbnailUrl = "";
    public String searchQuery;

    /** The base address of the details' covers (PublicationDetailsAdapter): the thumbnail host, loaded before the issues. */
    public String getSearchQuery() {
        return thumbnailUrl;
    }
    /**
     * Holds only the combined bundle stream from reloadBundles, which clears it before each new
     * subscription.
     */
    public final CompositeDisposable refreshDisposables;
    /**
     * Set to true by ShowNewspapersAction and ShowNewspapersFallbackAction when they post a loaded
     * issue list.
     */
    public AtomicBoolean issuesLoaded;
    public final AppConfiguration.NewspaperSettings newspaperSettings;
    public final UpdateListener updateListener;
    /**
     * Lower bound, in days, of the window passed to the lazily built LatestIssuesRepository.
     */
    public final int daysWindow = 31;
    public final Lazy lazyFetcher;
    /**
     * When true, loadNewspapers skips the database and yields an empty list.
     */
    public final boolean hasPublicationType;
    public final MutableLiveData<Resource<List<Newspaper>>> secondaryIssues;
    /** The running favorite request, disposed when the favorite is switched again. */
    public rn.j_2 favoriteDisposable;
    public final app.favorites.FavoritesManager favoritesRepository = new app.favorites.FavoritesManager(0);
    /** Set when the issue filters are applied. */
    public final MutableLiveData<Boolean> filtersApplied = new MutableLiveData<>();

    /** Shows the publication again after the account changed: its issues load anew. */
    public final void refresh() {
        loadLatestIssueDates();
    }

    /**
     * Uses setValue, so it must be called on the main thread, unlike the postValue calls elsewhere
     * in this class.
     */
    public final void applyFilters() {
        filtersApplied.setValue(Boolean.TRUE);
    }


    public final MutableLiveData<Newspaper> getCurrentPublication() {
        return currentPublication;
    }

    public final MutableLiveData<Service> getCurrentService() {
        return currentService;
    }

    public final MutableLiveData<Boolean> getFavorite() {
        return isFavorite;
    }

    public final MutableLiveData<Boolean> getRefreshing() {
        return isRefreshing;
    }

    public PublicationViewModel(BundleSubscriptionManager bundleRepository, ResourceManager resourcesManager, AppConfiguration appConfiguration, ServiceLookup serviceManager) {
        super();
        this.bundleRepository = bundleRepository;
        this.resourcesManager = resourcesManager;
        this.appConfiguration = appConfiguration;
        this.serviceManager = serviceManager;
        PublicationDetails details = this.details;
        this.cid = details != null ? details.cid : null;
        this.title = details != null ? details.title : null;
        this.searchQuery = "";
        this.isCatalogEnabled = true;
        this.isFavoritesEnabled = true;
        this.currentPublication = new MutableLiveData<>();
        // Issues and secondaryIssues start as Loading via postValue, which is delivered later on
        // the main thread, so observers see Loading before any loaded list.
        MutableLiveData<Resource<List<Newspaper>>> issuesData = new MutableLiveData<>();
        issuesData.postValue(new Resource.Loading<>());
        this.issues = issuesData;
        this.supplements = new MutableLiveData<>();
        this.regionalEditions = new MutableLiveData<>();
        this.isFavorite = new MutableLiveData<>();
        this.isRefreshing = new MutableLiveData<>();
        this.isDownloadDone = new MutableLiveData<>();
        this.isSubscribed = new MutableLiveData<>();
        this.favoriteStatus = new MutableLiveData<>();
        // The only flag here given an initial value; the other flags stay unset until first
        // posted.
        this.isInProgress = new MutableLiveData<>(Boolean.FALSE);
        this.statusMessage = new MutableLiveData<>();
        this.isEditionDownloaded = new MutableLiveData<>();
        this.currentService = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
        this.fetchCache = new FetchCache(6);
        this.searchRepository = ServiceLocator.getInstance().getDatabaseFactory();
        this.refreshDisposables = new CompositeDisposable();
        this.issuesLoaded = new AtomicBoolean(false);
        this.newspaperSettings = appConfiguration.catalog.newspaperSettings;
        // Subscribed to the article service in loadPublication when articles are enabled.
        this.updateListener = new UpdateListener(this, 1);
        this.lazyFetcher = (Lazy) LazyFactory.lazy(new Function0() {
            @Override
            public final Object invoke() {
                PublicationViewModel viewModel = PublicationViewModel.this;
                // Worked example: an issueDate 10 days ago gives 10 + 2 = 12 days, so max(31, 12)
                // keeps 31; 40 days ago gives 42, which wins. Partial days are truncated by the
                // integer division by 86,400,000 ms.
                Date issueDate = viewModel.issueDate;
                // At least daysWindow days back, or enough days to reach the issue date plus two
                return new LatestIssuesRepository(Math.max(viewModel.daysWindow,
                        issueDate == null ? 31 : (int) ((new Date().getTime() - issueDate.getTime()) / 86400000) + 2), 2);
            }
        });
        MutableLiveData<Resource<List<Newspaper>>> secondaryData = new MutableLiveData<>();
        secondaryData.postValue(new Resource.Loading<>());
        this.secondaryIssues = secondaryData;
        // True only when publication types are enabled in the configuration and the configured
        // type is not None; if either condition fails, it is false.
        this.hasPublicationType = !ServiceLocator.getInstance().getAppConfiguration().catalog.publicationTypeEnabled
                || ServiceLocator.getInstance().getAppConfiguration().catalog.publicationType == AppConfiguration.PublicationType.None ? false : true;
    }

    @Override
    public final void onCleared() {
        // Observers added with observeForever are not tied to a lifecycle and must be removed here
        // explicitly.
        IssueObserver issueObserver = this.issueObserver;
        if (issueObserver != null) {
            this.currentService.removeObserver(issueObserver);
        }
        this.disposables.clear();
        this.refreshDisposables.clear();
        // Same condition as the subscription in loadPublication, so the article service is
        // released only when that subscription could have been made.
        if (ServiceLocator.getInstance().getAppConfiguration().article.enabled) {
            ServiceLocator.getInstance().getArticleService().release();
        }
        // getFetcher builds the repository if it was never used, so this call always has an
        // instance to release.
        this.getFetcher().release();
        DisposableHandle disposableHandle = this.subscriptionDisposable;
        if (disposableHandle != null) {
            Disposables.dispose(disposableHandle);
        }
    }

    public final Service resolveService() {
        ServiceLookup sm = this.serviceManager;
        PublicationDetails details = this.details;
        // With no details set, the lookup receives a null name.
        return sm.getService(details != null ? details.preferredServiceName : null);
    }

    public final Service getServiceOrDefault() {
        Service svc = this.resolveService();
        // Falls back to b_2.c() when the lookup yields null; loadPublication and
        // loadLatestIssueDates still null-check the service they get.
        return svc == null ? android.support.v4.media.b_2.c() : svc;
    }

    /**
     * Builds the order snapshot for cid and assigns currentRequest only once it is complete.
     */
    public final void prepareRequest(String cid) {
        OrderHelper.OrderState os = new OrderHelper.OrderState();
        os.cid = cid;
        // A service already set on currentService takes precedence over the details' preferred
        // one.
        Service service = this.currentService.getValue();
        if (service == null) {
            service = this.getServiceOrDefault();
        }
        os.service = service;
        SubscriptionInfo info = service.subscriptionInfo;
        // Loads the subscription status only when the service carries none.
        if (info == null) {
            os.subscriptionInfo = SubscriptionStatusLoader.loadStatus(service);
        } else {
            os.subscriptionInfo = info;
        }
        // Favorite here means a subscription record exists for this cid and service.
        os.isFavorite = SubscriptionRepository.findSubscription(os.cid, os.service) != null;

        this.currentRequest = os;
    }

    /**
     * Wires the screen to cid. Order matters: the issues subject is fetched before it is
     * subscribed, prepareRequest runs before updateFavoriteState reads its result, and the old
     * IssueObserver is removed before a new one is registered. Every subscription goes into
     * disposables, which is not cleared here.
     */
    public final void loadPublication(String currentCid) {
        final String cid = currentCid;
        this.searchRequest = new CurrentIssue(cid, this.getFetcher());
        Service preferredService = this.getServiceOrDefault();
        // Without a resolved service, latestIssues keeps its previous value, and that value is
        // what gets subscribed below.
        if (preferredService != null) {
            this.latestIssues = this.getFetcher().getIssuesSubject(new kotlin.Pair<>(preferredService, cid));
        }

        // All five event-bus streams switch to the main thread before their handlers run; each
        // handler gets this view model, and all but SearchHandler also get cid.
        this.disposables.add(EventBus.INSTANCE.listen(RefreshEvent.class).observeOn(MainScheduler.mainThread())
                .subscribe(new ArticleResultHandler(this, cid, 13)));
        this.disposables.add(EventBus.INSTANCE.listen(OrderHelper.PendingIssue.class).observeOn(MainScheduler.mainThread())
                .subscribe(new SearchHandler(this, 2)));
        this.disposables.add(EventBus.INSTANCE.listen(SubscriptionEvent.class).observeOn(MainScheduler.mainThread())
                .subscribe(new CallbackHandler(this, cid, 15)));
        this.disposables.add(EventBus.INSTANCE.listen(ContentEvent.class).observeOn(MainScheduler.mainThread())
                .subscribe(new ActionConsumer(this, cid, 12)));
        this.disposables.add(EventBus.INSTANCE.listen(DownloadEvent.class).observeOn(MainScheduler.mainThread())
                .subscribe(new ActionListener(this, cid, 7)));
        BundleSubscriptionManager repository = this.bundleRepository;
        // No observeOn here: search-state updates reach SearchStateObserver on whichever thread
        // the subject emits.
        this.disposables.add(repository.searchState.subscribe(new SearchStateObserver(this, 0)));
        CompositeDisposable disposables = this.disposables;
        Observable latest = this.latestIssues;
        disposables.add(latest.observeOn(MainScheduler.mainThread()).subscribe(new CallbackDispatcher(this, 1)));
        CompositeDisposable completableDisposables = this.disposables;
        ActionRunnable action = new ActionRunnable(this, 5);
        // ActionRunnable runs on the IO scheduler; on completion, DispatchRunnable for cid runs on
        // the main thread. Adding the observer to disposables lets onCleared cancel it.
        Completable completable = new ActionSingle(action).subscribeOn(Schedulers.IO).observeOn(MainScheduler.mainThread());
        DispatchRunnable onComplete = new DispatchRunnable(this, cid, 1);
        ConsumerObserver observer = new ConsumerObserver(onComplete);
        completable.subscribe(observer);
        completableDisposables.add(observer);

        // Paired with the release in onCleared under the same configuration flag.
        if (ServiceLocator.getInstance().getAppConfiguration().article.enabled) {
            this.disposables.add(ServiceLocator.getInstance().getArticleService().subscribe(this.updateListener));
        }

        // Must precede updateFavoriteState, which posts the isFavorite value that prepareRequest
        // just computed.
        this.prepareRequest(cid);
        this.updateFavoriteState();

        // A mutable holder seeded with the current default service and handed to IssueObserver.
        ObjectRef prevService = new ObjectRef<>();
        prevService.element = this.getServiceOrDefault();
        // Keeps at most one IssueObserver on currentService across repeated loadPublication calls.
        if (this.issueObserver != null) {
            this.currentService.removeObserver(this.issueObserver);
        }
        IssueObserver obs = this.issueObserver = new IssueObserver(prevService, cid, this);
        this.currentService.observeForever(obs);
    }

    /**
     * Returns true only when nothing grants or offers access: not hidden by configuration, not
     * loading, not free, no active or remaining limited subscription, no matching bundle, no full
     * access and no configured subscription URL. Example: a paid title with currentRequest null,
     * no bundle data and an empty subscriptionUrl yields true; any non-empty subscriptionUrl makes
     * it false.
     */
    public final boolean isEmptyFilter() {
        OrderHelper.OrderState request = this.currentRequest;
        SubscriptionInfo state;
        if (request != null) {
            state = request.subscriptionInfo;
        } else {
            state = null;
        }

        boolean caresSubscriptions = this.appConfiguration.catalog.hideSubscriptions;
        Newspaper current = this.currentPublication.getValue();
        int isFree = current != null && current.isFree ? 1 : 0;
        int hasSubscription = state != null && state.isActive() ? 1 : 0;
        // A limited subscription counts only while issuesLeft is above zero, so a limited
        // subscription with 0 left contributes 0.
        int hasSubscriptionAndBundles = state != null && state.limited && state.issuesLeft > 0 ? 1 : 0;

        // The publication's cid, preceded by its parent's cid for a supplement
        List<String> cids = new ArrayList<>();
        String currentCid = this.cid;
        if (currentCid != null) {
            cids.add(currentCid);
        }

        Newspaper newspaper = this.currentPublication.getValue();
        // Inserting at index 0 puts the parent first: a supplement S of parent P gives [P, S], or
        // just [P] when cid is null.
        if (newspaper != null && newspaper.isSupplement()) {
            String bundleCid = newspaper.parentCid;
            if (bundleCid != null) {
                cids.add(0, bundleCid);
            }
        }

        // Set when any subscribed bundle matches. For each bundle id, the bundle catalogue is
        // narrowed to entries with that id, and DateUtils.containsAny checks them against cids;
        // once the flag is true, later bundles are skipped.
        BooleanRef hasSubscriptionAndBundles2 = new BooleanRef();
        if (state != null) {
            Iterable subscribedBundles = state.bundles;
            if (subscribedBundles != null) {
                for (SubscriptionBundle sb : (Iterable<SubscriptionBundle>) subscribedBundles) {
                    if (!hasSubscriptionAndBundles2.element) {
                        // Missing catalogue state or data counts as no match for this bundle.
                        Resource<List<Bundle>> bundlesResource = this.bundleRepository.bundlesState.getValue();
                        boolean var9;
                        if (bundlesResource != null) {
                            Iterable items = bundlesResource.getData();
                            if (items != null) {
                                ArrayList matching = new ArrayList<>();
                                for (Object item : items) {
                                    if (Intrinsics.areEqual(((Bundle) item).id, sb.bundleId)) {
                                        matching.add(item);
                                    }
                                }
                                var9 = DateUtils.containsAny(matching, cids, true);
                            } else {
                                var9 = false;
                            }
                        } else {
                            var9 = false;
                        }
                        hasSubscriptionAndBundles2.element = var9;
                    }
                }
            }
        }

        BundleSubscriptionManager bs = this.bundleRepository;
        Resource<List<UserBundle>> searchResource = bs.searchState.getValue();
        List<UserBundle> searchItems;
        boolean hasSearch;
        if (searchResource != null && (searchItems = searchResource.getData()) != null) {
            // User bundles from the search state are matched against cids, with the bundle
            // catalogue data, or null, passed along.
            hasSearch = BundleMatcher.containsAny(searchItems, cids, true, (List) ResourceUtils.dataOrNull(bs.bundlesState.getValue()));
        } else {
            hasSearch = false;
        }

        int hasBundle;
        // Secondary bundles are checked only when the search found nothing; hasBundle is 1 if the
        // search, the secondary bundles or the subscribed bundles match.
        if (!hasSearch) {
            BundleSubscriptionManager secondary = this.bundleRepository;
            Resource<List<Bundle>> secondaryResource = secondary.secondaryBundlesState.getValue();
            List<Bundle> secondaryBundles;
            boolean inSecondary;
            if (secondaryResource != null && (secondaryBundles = secondaryResource.getData()) != null) {
                inSecondary = DateUtils.containsAny(secondaryBundles, cids, true);
            } else {
                inSecondary = false;
            }
            if (!inSecondary && !hasSubscriptionAndBundles2.element) {
                hasBundle = 0;
            } else {
                hasBundle = 1;
            }
        } else {
            hasBundle = 1;
        }

        int hasBundleSubscription = state != null && state.fullAccess ? 1 : 0;
        // hasSearch2 is 1 whenever the configured subscriptionUrl is non-empty.
        int hasSearch2 = this.appConfiguration.catalog.subscriptionUrl.length() > 0 ? 1 : 0;
        return caresSubscriptions || this.loading || isFree != 0 || hasSubscription != 0 || hasSubscriptionAndBundles != 0
                || hasBundle != 0 || hasBundleSubscription != 0 || hasSearch2 != 0 ? false : true;
    }

    /**
     * Loads the publication's supplements or regional editions as hub items through a database
     * query, mapped by ResultRouter and then ResultTransformer, and wrapped in SafeSource with
     * ResponseMapper.EMPTY_LIST_ON_ERROR.
     */
    public final Single<List<HubItem.Newspaper>> loadNewspapers(Newspaper currentPublication, FilterType filterType) {
        if (this.hasPublicationType) {
            return Single.just(EmptyList.INSTANCE);
        }
        NewspaperFilter nf = NewspaperFilters.createAllFilter();
        boolean isRegionalFilter;
        // A null filterType makes this switch throw NullPointerException; any constant other than
        // the two handled throws NoWhenBranchMatchedException.
        switch (filterType) {
            case SUPPLEMENTS:
                nf.supplementsOf = currentPublication;
                isRegionalFilter = false;
                break;
            case REGIONAL_EDITIONS:
                nf.regionalEditionsOf = currentPublication;
                isRegionalFilter = true;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // An unknown or missing service name leaves the filter's service as createAllFilter set
        // it.
        if (currentPublication.getServiceName() != null) {
            Service service = ServiceLocator.getInstance().getServiceManager().getService(currentPublication.getServiceName());
            if (service != null) {
                nf.setService(service);
            }
        }

        nf.showAll = true;
        // The sort follows the configuration: Order when sorting.byOrder is set, otherwise Rate.
        nf.setSort(this.appConfiguration.sorting.byOrder ? NewspaperFilter.SortType.Order : NewspaperFilter.SortType.Rate);
        Single var7 = ServiceLocator.getInstance().getDatabaseFactory().getNewspapers(nf);
        ResultRouter var8 = new ResultRouter(this, 5);
        MappedSource mapped = new MappedSource<>(var7, var8);
        ResultTransformer var9 = new ResultTransformer(isRegionalFilter);
        MappedSource transformed = new MappedSource<>(mapped, var9);
        ResponseMapper var11 = ResponseMapper.EMPTY_LIST_ON_ERROR;
        return new SafeSource<>(transformed, var11, null);
    }

    /**
     * Re-requests bundle state, then calls back through ResultRouter each time the search and
     * secondary bundle states both have values; combineLatest emits nothing until both sources
     * have emitted at least once.
     */
    public final void reloadBundles(Function0<Unit> callback) {
        try {
            // Drops the previous combined subscription so that only one callback stream is active.
            this.refreshDisposables.clear();

            ObjectRef cb = new ObjectRef<>();
            cb.element = callback;
            this.bundleRepository.refresh();
            BundleSubscriptionManager repository = this.bundleRepository;
            Subject searchState = repository.searchState;
            Subject secondaryBundlesState = repository.secondaryBundlesState;
            this.refreshDisposables.add(Observable.combineLatest(searchState, secondaryBundlesState, TaggedFunction.INSTANCE)
                    .observeOn(MainScheduler.mainThread()).subscribe(new ResultRouter(cb, 29)));
        } catch (Exception e) {
            Log2.INSTANCE.error(e);
            callback.invoke();
        }
    }

    /**
     * Zips the stored newspaper for cid with its latest issue from the default service, mapped by
     * MASTHEAD_MAPPER and wrapped in SafeSource, and hands the pair to ActionListener. No
     * scheduler is set, so the work runs on whatever threads the sources use.
     */
    public final void loadEdition(String cid) {
        Single var10000 = this.searchRepository.loadNewspaper(cid);
        Single var3 = DeviceUtils.loadLatestIssue(this.getServiceOrDefault(), cid);
        ResultMapper var4 = ResultMapper.MASTHEAD_MAPPER;
        MappedSource mapped = new MappedSource<>(var3, var4);
        ServiceMapper var5 = ServiceMapper.INSTANCE;
        // Single.zip emits once both sources succeed and fails with the first error from either.
        Single array = Single.zip(var10000, new SafeSource<>(mapped, var5, null), Zipper.INSTANCE);
        ActionListener var10 = new ActionListener(this, cid, 8);
        ActionObserver disp = new ActionObserver<>(var10);
        array.subscribe(disp);
        this.disposables.add(disp);
    }

    public final void onPublicationsLoaded(Resource<List<Newspaper>> issueSet) {
        if (issueSet instanceof Resource.Loaded) {
            Resource.Loaded loaded = (Resource.Loaded) issueSet;
            // Only a Loaded resource with at least one entry is acted on; Loading or empty data
            // changes nothing. Example: [A, B] stores A's cid and loads it. A null cid on the
            // first entry is still stored, but nothing loads.
            if (!((Collection) loaded.data).isEmpty()) {
                String firstCid = ((Newspaper) CollectionsKt.first((List) loaded.data)).cid;
                this.cid = firstCid;
                if (firstCid != null) {
                    this.loadPublication(firstCid);
                }
            }
        }
    }

    /**
     * Loads the known cid if there is one. Otherwise it asks the catalogue for latest issue dates
     * and hands any directly returned result to onPublicationsLoaded, which picks the first entry.
     */
    public final void loadLatestIssueDates() {
        String currentCid = this.cid;
        Unit var10000;
        if (currentCid != null) {
            this.loadPublication(currentCid);
            var10000 = Unit.INSTANCE;
        } else {
            var10000 = null;
        }

        // var10000 is null exactly when cid was null, so the catalogue query runs only in that
        // case.
        if (var10000 == null) {
            Service service = android.support.v4.media.b_2.c();
            if (service != null) {
                NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.FilterKind.LatestIssueDates);
                filter.setSort(NewspaperFilter.SortType.Date);
                filter.setService(service);
                filter.setStartDate(filter.baseDate);
                filter.userId = service.getUserId();
                filter.latestOnly = true;
                Resource<List<Newspaper>> remoteResources = new NewspaperCatalog().loadNewspapers(filter, new ResultObserver(this));
                // A null return leaves nothing to handle here; only a direct result is passed on.
                if (remoteResources != null) {
                    this.onPublicationsLoaded(remoteResources);
                }
            }
        }
    }

    /**
     * When shouldDownload is false, completion is posted at once. Otherwise it calls deleteAndSync
     * for the current request's cid and service and posts either the error text or completion.
     */
    public final void downloadEdition(boolean shouldDownload) {
        if (shouldDownload) {
            OrderHelper.OrderState os = this.currentRequest;
            // With no request yet, nothing is posted, so observers of isDownloadDone receive no
            // signal.
            if (os == null) {
                return;
            }

            SubscriptionRepository.deleteAndSync(os.cid, false, true, true, os.service,
                    new SubscriptionRepository.Callback() {
                        @Override
                        public final void onError(String errorMessage) {
                            // postValue lets these callbacks run on any thread; a null error
                            // message is posted as an empty string.
                            PublicationViewModel.this.statusMessage.postValue(errorMessage == null ? "" : errorMessage);
                        }

                        @Override
                        public final void onSuccess() {
                            PublicationViewModel.this.isDownloadDone.postValue(Boolean.TRUE);
                        }
                    });

        } else {
            this.isDownloadDone.postValue(Boolean.TRUE);
        }
    }

    /**
     * Posts the favorite flag from currentRequest; nothing happens before prepareRequest has run.
     */
    public final void updateFavoriteState() {
        OrderHelper.OrderState var10000 = this.currentRequest;
        if (var10000 != null) {
            this.isFavorite.postValue(var10000.isFavorite);
        }
    }

    /**
     * Loads the subscription status for the current service, or the default one, and routes it
     * through ResultRouter; a Maybe can also complete with no value.
     */
    public final void loadFavorites() {
        CompositeDisposable disposables = this.disposables;

        Service service = this.currentService.getValue();
        Maybe var25 = SubscriptionStatusLoader.createStatusObservable(service == null ? this.getServiceOrDefault() : service);
        ResultRouter var26 = new ResultRouter(this, 28);
        SingleObserver observer = new SingleObserver<>(var26);
        var25.subscribe(observer);
        disposables.add(observer);
    }

    public final LatestIssuesRepository getFetcher() {
        // The first call builds the repository from issueDate and daysWindow; later calls return
        // the same instance.
        return (LatestIssuesRepository) this.lazyFetcher.getValue();
    }

    /**
     * Chooses which relation of the current publication loadNewspapers queries and whether
     * ResultTransformer treats the results as regional.
     */
    public enum FilterType {
        SUPPLEMENTS,
        REGIONAL_EDITIONS
    }

    /**
     * Immutable value describing what the screen should open. equals compares all seven fields,
     * and hashCode combines them with multiplier 31, with null strings counting 0 and booleans 1
     * or 0, so all-null, all-false details hash to 0.
     */
    public static final class PublicationDetails {
        public final String cid;
        public final String title;
        public final String preferredServiceName;
        public final boolean isSubscribeButtonEnabled;
        public final boolean forceDownload;
        public final boolean editionMode;
        public final String date;

        public PublicationDetails(String cid, String title, String preferredServiceName, boolean isSubscribeButtonEnabled, boolean forceDownload, boolean editionMode, String date) {
            this.cid = cid;
            this.title = title;
            this.preferredServiceName = preferredServiceName;
            this.isSubscribeButtonEnabled = isSubscribeButtonEnabled;
            this.forceDownload = forceDownload;
            this.editionMode = editionMode;
            this.date = date;
        }

        @Override
        public final String toString() {
            StringBuilder var10000 = new StringBuilder("PublicationDetails(cid=").append(this.cid).append(", title=").append(this.title).append(", preferredServiceName=").append(this.preferredServiceName).append(", isSubscribeButtonEnabled=").append(this.isSubscribeButtonEnabled).append(", forceDownload=").append(this.forceDownload).append(", editionMode=").append(this.editionMode).append(", date=");
            return var10000.append(this.date).append(')').toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PublicationDetails)) {
                return false;
            }
            PublicationDetails var2 = (PublicationDetails) other;
            if (!Intrinsics.areEqual(this.cid, var2.cid)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, var2.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.preferredServiceName, var2.preferredServiceName)) {
                return false;
            }
            if (this.isSubscribeButtonEnabled != var2.isSubscribeButtonEnabled) {
                return false;
            }
            if (this.forceDownload != var2.forceDownload) {
                return false;
            }
            if (this.editionMode != var2.editionMode) {
                return false;
            }
            if (!Intrinsics.areEqual(this.date, var2.date)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int result = (this.cid == null ? 0 : this.cid.hashCode());
            result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
            result = result * 31 + (this.preferredServiceName == null ? 0 : this.preferredServiceName.hashCode());
            result = result * 31 + (this.isSubscribeButtonEnabled ? 1 : 0);
            result = result * 31 + (this.forceDownload ? 1 : 0);
            result = result * 31 + (this.editionMode ? 1 : 0);
            result = result * 31 + (this.date == null ? 0 : this.date.hashCode());
            return result;
        }
    }
}
