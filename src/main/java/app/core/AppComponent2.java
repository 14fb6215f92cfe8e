package app.core;

import account.AccountManager;
import account.AccountState;
import ads.AdConfig;
import ads.AdTracker;
import ads.AdTrackerProvider;
import app.ads.AdsManager;
import ads.AdsManagerProvider;
import app.analytics.AnalyticsService;
import app.analytics.ProviderFactory2;
import appinfo.AppInfo;
import banner.ArticleBannerView;
import catalog.ArticleStore;
import catalog.ArticleStoreProvider;
import catalog.Feed;
import catalog.FeedProvider;
import app.database.FilterDatabase;
import catalog.IssueStore;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileManager;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileManagerProvider;
import app.device.DeviceUtils;
import config.AppConfiguration;
import config.Credentials;
import config.ParamsLoader;
import config.RemoteConfig;
import config.SettingsProvider;
import config.UserSettings;
import app.di3.ContextProvider;
import data.HttpClient;
import data.JsonFileReader;
import data.JsonFileReaderProvider;
import device.DeviceInfo;
import device.DeviceInfoProvider;
import device.TimeSource;
import device.TimeSourceProvider;
import hotspot.HotSpotHelper;
import hotspot.HotSpotHelperProvider;
import http.HttpClientProvider;
import loyalty.LoyaltyProgram;
import loyalty.LoyaltyProgramProvider;
import loyalty.LoyaltyService;
import model.ConnectionProvider;
import app.model.DatabaseProvider;
import model.ModelProvider;
import app.model.Reachability;
import app.model.ServiceLookup;
import model.StorageProvider;
import model.TaskDispatcher;
import model.TaskDispatcherProvider;
import app.library.MyLibraryCatalog;
import navigation.NavigationProvider;
import app.catalog3.ConnectivityChecker;
import app.profile.ProfileRepository;
import profile.ProfileRepositoryFactory;
import profile.SyncService;
import app.catalog.DependencyFactory;
import app.catalog.PublicationIndex;
import push.PushReceiver;
import push.PushService;
import push.PushServiceProvider;
import radio.RadioBridge;
import radio.RadioProviders;
import remoteconfig.RemoteConfigProvider;
import app.search.SearchService;
import app.activation.ServiceAuthorizer;
import status.AppState;
import status.AppStateProvider;
import status.LocationState;
import status.LocationStateProvider;
import status.NetworkState;
import status.NetworkStateProvider;
import status.PermissionState;
import status.PermissionStateProvider;
import storage.StorageHelper;
import subscriptions.BundleSubscriptionManager;
import theme.Theme;
import app.session.SessionManager;
import app.util.DateUtils;
import app.adverts.AdsProvider;
import app.config.LogConfig;
import app.db.BookmarkStore;
import app.db.LibraryStore;
import app.db.SectionStore;
import app.network.NetworkManager;
import app.radio.RadioFactory;
import app.stats.StatsStore;
import app.tasks.TaskRunner;
import bus.EventBus;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfiles;
import holder.BillingManager;

/**
 * Builds the application-wide provider graph in one constructor. Each provider is created from
 * providers assigned on earlier lines, so statements cannot be reordered freely. A field read
 * before its assignment is still null, and null is what gets captured.
 */
public final class AppComponent2 {

    public final ProviderPair appComponent;

    public final ContextHolder contextHolder;

    public final PageControllerModule pageControllerModule;

    public final DeviceUtils application;

    public ContextProvider contextProvider;

    public jo.a_2<SessionManager> sessionProvider;

    public jo.a_2<AppConfiguration> appConfigurationProvider;

    public jo.a_2<Credentials> resourcesProvider;

    public jo.a_2<UserSettings> preferencesProvider;

    public jo.a_2<DatabaseProvider> repositoryProvider;

    public jo.a_2<DeviceInfo> deviceInfoProvider;

    public jo.a_2<ServiceLookup> storageProvider;

    public jo.a_2<HttpClient> httpClientProvider;

    public jo.a_2<BundleSubscriptionManager> cacheProvider;

    public jo.a_2<ConnectivityChecker> remoteSourceProvider;

    /** One comments repository for the app: it keeps the comments and votes made offline. */
    public final jo.a_2<comments.CommentsRepository> commentsRepository = vm.b_2.b(comments.CommentsRepository::new);

    public jo.a_2<Reachability> serviceProvider;

    public network.ProviderFactory apiFactory;

    public jo.a_2<RadioBridge> bridgeProvider;

    public jo.a_2<TaskDispatcher> dispatcherProvider;

    public jo.a_2<ParamsLoader> flagsProvider;

    public jo.a_2<HotSpotHelper> bookstoreProvider;

    public ProviderFactory2 trackerFactory;

    public TrackerSetProviderFactory navigatorProvider;

    public vm.d_2 listenerSet;

    public jo.a_2<AnalyticsService> analyticsTrackerProvider;

    public jo.a_2<LoyaltyProgram> libraryProvider;

    public jo.a_2<LoyaltyService> loyaltyProvider;

    public jo.a_2<ArticleBannerView> subscriptionProvider;

    public jo.a_2<AdsManager> adsProvider;

    public jo.a_2<AdConfig> adConfigProvider;

    public jo.a_2<AdTracker> adTrackerProvider;

    public jo.a_2<MyLibraryCatalog> dialogProvider;

    public jo.a_2<Theme> themeProvider;

    public jo.a_2<Feed> feedProvider;

    public jo.a_2<ArticleStore> articleProvider;

    public DependencyFactory downloaderFactory;

    public jo.a_2<PublicationIndex> downloaderProvider;

    public jo.a_2<IssueStore> issueProvider;

    public jo.a_2<FilterDatabase> newspaperProvider;

    public jo.a_2<SearchService> searchProvider;

    public jo.a_2<PushService> pushServiceProvider;

    public jo.a_2<PushReceiver> pushReceiverProvider;

    public jo.a_2<CustomProfileManager> profileProvider;

    public ScopedProvider scopedProvider;

    public jo.a_2<ServiceAuthorizer> settingsStoreProvider;

    public jo.a_2<AppInfo> appInfoProvider;

    public jo.a_2<SessionStore> sessionStoreProvider;

    public jo.a_2<AccountManager> accountProvider;

    public jo.a_2<TimeSource> timeProvider;

    public jo.a_2<PermissionState> permissionProvider;

    public jo.a_2<NetworkState> networkStateProvider;

    public jo.a_2<LocationState> locationProvider;

    public jo.a_2<ProfileRepository> contentProvider;

    public jo.a_2<JsonFileReader> licenseProvider;

    public jo.a_2<RemoteConfig> configProvider;

    public NavigationControllerProvider navigationControllerProvider;

    public NavigationProvider navigationProvider;

    public jo.a_2<AccountState> accountStateProvider;

    public StorageHelper storageHelper;

    public jo.a_2<AppState> stateProvider;

    public jo.a_2<SyncService> syncProvider;

    // The providers that ServiceLocator reads, by the names it reads them; each one yields the
    // value of the provider built in the constructor, or makes its object once.
    public final jo.a_2<UserSettings> userSettingsProvider = () -> preferencesProvider.get();
    public final jo.a_2<DatabaseProvider> databaseHelperProvider = () -> repositoryProvider.get();
    public final jo.a_2<MyLibraryCatalog> myLibraryCatalogProvider = () -> dialogProvider.get();
    public final jo.a_2<SearchService> searchServiceProvider = () -> searchProvider.get();
    public final jo.a_2<FilterDatabase> filterDatabaseProvider = () -> newspaperProvider.get();
    public final jo.a_2<AnalyticsService> analyticsServiceProvider = () -> analyticsTrackerProvider.get();
    public final jo.a_2<HotSpotHelper> hotSpotHelperProvider = () -> bookstoreProvider.get();
    public final jo.a_2<Credentials> credentialsProvider = () -> resourcesProvider.get();
    public final jo.a_2<ServiceLookup> serviceLookupProvider = () -> storageProvider.get();
    public final jo.a_2<Reachability> reachabilityProvider = () -> serviceProvider.get();
    public final jo.a_2<ServiceAuthorizer> serviceAuthorizerProvider = () -> settingsStoreProvider.get();
    public final jo.a_2<SessionManager> sessionManagerProvider = () -> sessionProvider.get();
    public final jo.a_2<ProfileRepository> profileRepositoryProvider = () -> contentProvider.get();
    /** The promotions of promo codes, which ActivityPresenter checks with the trial offer. */
    public final jo.a_2<app.profile.PromoRepository> promoProvider = app.profile.PromoRepository::new;
    public final jo.a_2<JsonFileReader> jsonFileReaderProvider = () -> licenseProvider.get();
    public final jo.a_2<ParamsLoader> paramsLoaderProvider = () -> flagsProvider.get();
    /** Case 3 of ProviderSwitch, over the context holder and repositoryProvider; set in the constructor. */
    public jo.a_2<StatsStore> statsStoreProvider;
    public final jo.a_2<NetworkManager> networkManagerProvider = vm.b_2.b(() -> new NetworkManager(storageProvider.get()));
    public final jo.a_2<translation.TranslationRepository> eventBusProvider = translation.TranslationRepository::new;
    public final jo.a_2<BillingManager> billingManagerProvider = vm.b_2.b(BillingManager::new);
    public final jo.a_2<LibraryStore> libraryStoreProvider = vm.b_2.b(LibraryStore::new);
    public final jo.a_2<BookmarkStore> bookmarkStoreProvider = vm.b_2.b(BookmarkStore::new);
    public final jo.a_2<SectionStore> sectionStoreProvider = vm.b_2.b(SectionStore::new);
    public final jo.a_2<RadioFactory> radioFactoryProvider = vm.b_2.b(RadioFactory::new);
    public final jo.a_2<CustomProfiles> customProfilesProvider = vm.b_2.b(CustomProfiles::new);
    public final jo.a_2<TaskRunner> taskRunnerProvider = vm.b_2.b(TaskRunner::new);
    public final jo.a_2<AdsProvider> adsProviderProvider = vm.b_2.b(AdsProvider::new);
    public final jo.a_2<LogConfig> logConfigProvider = vm.b_2.b(LogConfig::new);
    public final jo.a_2<app.feed.FeedProvider> feedProviderProvider = vm.b_2.b(app.feed.FeedProvider::new);

    /**
     * ServiceLocator's form: its accounts module stands where the page controller module goes, and
     * the page controller module is a new one, as AppBootstrap makes it.
     */
    public AppComponent2(ContextHolder contextHolder, DeviceUtils deviceUtils, AccountsModule accountsModule, ProviderPair providerPair, DateUtils dateUtils) {
        this(contextHolder, deviceUtils, new PageControllerModule(), providerPair, dateUtils);
    }

    public AppComponent2(ContextHolder contextHolder, DeviceUtils deviceUtils, PageControllerModule pageControllerModule, ProviderPair providerPair, DateUtils dateUtils) {
        appComponent = providerPair;
        this.contextHolder = contextHolder;
        this.pageControllerModule = pageControllerModule;
        application = deviceUtils;
        // contextProvider is assigned inside this argument list, so every later read of
        // this.contextProvider sees it. It must stay the first provider built.
        sessionProvider = vm.b_2.b(ProgressDialogCallback.create(contextHolder, this.contextProvider = ContextProvider.create(contextHolder)));
        appConfigurationProvider = vm.b_2.b(app.analytics.ProviderFactory.ofContext(this.contextProvider));
        jo.a_2 credentials = resourcesProvider = vm.b_2.b(publications.ProviderFactory.ofContext(this.contextProvider));
        // Preferences take configuration and credentials, and the repository on the next line
        // takes preferences, so these three lines keep this order.
        jo.a_2 userSettings = this.preferencesProvider = vm.b_2.b(SettingsProvider.create(this.contextProvider, appConfigurationProvider, credentials));
        repositoryProvider = vm.b_2.b(ModelProvider.forDatabase(this.contextProvider, userSettings, resourcesProvider, appConfigurationProvider));
        statsStoreProvider = vm.b_2.b(new ProviderSwitch(contextHolder, repositoryProvider, 3));
        jo.a_2 deviceInfo = deviceInfoProvider = vm.b_2.b(DeviceInfoProvider.InstanceHolder.INSTANCE);
        jo.a_2 storage = storageProvider = vm.b_2.b(StorageProvider.create(this.contextProvider, repositoryProvider, resourcesProvider, appConfigurationProvider, deviceInfo));
        ContextProvider httpContext = this.contextProvider;
        // The HTTP client is built from storageProvider, so storage must already exist.
        // cacheProvider on the next line depends on this client in turn.
        jo.a_2 httpClient = httpClientProvider = vm.b_2.b(new HttpClientProvider(contextHolder, httpContext, storage));
        cacheProvider = vm.b_2.b(subscriptions.ProviderFactory.createBundleSubscriptionManager(this.contextProvider, httpClient));
        // remoteSourceProvider is assigned while this argument is built, before serviceProvider.
        // The API factory on the next line wraps serviceProvider.
        jo.a_2 reachability = serviceProvider = vm.b_2.b(ConnectionProvider.create(remoteSourceProvider = vm.b_2.b(RadioProviders.forConnectivity(appConfigurationProvider)), storageProvider));
        network.ProviderFactory api = apiFactory = new network.ProviderFactory(reachability, 0);
        bridgeProvider = vm.b_2.b(new RadioProviders(api, 0));
        dispatcherProvider = vm.b_2.b(TaskDispatcherProvider.InstanceHolder.INSTANCE);
        jo.a_2 params = this.flagsProvider = vm.b_2.b(subscriptions.ProviderFactory.createParamsLoader(this.contextProvider, storageProvider));
        // Nested assignments run inside out: bookstoreProvider first, then trackerFactory, then
        // navigatorProvider. bookstoreProvider needs flagsProvider from the previous line, and the
        // loyalty provider below reads bookstoreProvider.
        this.navigatorProvider = TrackerSetProviderFactory.create(contextHolder, trackerFactory = ProviderFactory2.analyticsTracker(this.bookstoreProvider = vm.b_2.b(HotSpotHelperProvider.create(this.contextProvider, serviceProvider, appConfigurationProvider, this.preferencesProvider, dispatcherProvider, params))));
        int setSize = vm.d_2.c;
        vm.d_2.b_2 builder = new vm.d_2.b_2<>();
        TrackerSetProviderFactory trackerSet = this.navigatorProvider;
        // navigatorProvider is the only element added, so the listenerSet passed to the analytics
        // tracker holds just this tracker set. Any further tracker set has to be added here,
        // before builder.a() runs.
        builder.b.add(trackerSet);
        jo.a_2 analyticsTracker = analyticsTrackerProvider = vm.b_2.b(app.analytics.ProviderFactory.ofSet(listenerSet = builder.a()));
        jo.a_2<AppConfiguration> libraryConfig = appConfigurationProvider;
        jo.a_2<UserSettings> settings = this.preferencesProvider;
        // Loyalty takes the analytics tracker, so it must follow the listener-set setup above.
        jo.a_2 loyaltyProgram = libraryProvider = vm.b_2.b(new LoyaltyProgramProvider(libraryConfig, settings, analyticsTracker, 0));
        jo.a_2<Reachability> loyaltyReachability = serviceProvider;
        jo.a_2<HotSpotHelper> hotSpotHelper = this.bookstoreProvider;
        jo.a_2<AppConfiguration> loyaltyConfig = appConfigurationProvider;
        loyaltyProvider = vm.b_2.b(new ModelProvider(loyaltyReachability, hotSpotHelper, loyaltyConfig, loyaltyProgram, 3));
        ContextProvider bannerContext = this.contextProvider;
        // dateUtils is used only here; the component keeps no field for it.
        subscriptionProvider = vm.b_2.b(new ProgressDialogCallback(dateUtils, bannerContext, 0));
        adsProvider = vm.b_2.b(AdsManagerProvider.InstanceHolder.INSTANCE);
        jo.a_2<ServiceLookup> adStorage = storageProvider;
        adConfigProvider = vm.b_2.b(new ProviderFactory2(adStorage, 3));
        adTrackerProvider = vm.b_2.b(AdTrackerProvider.InstanceHolder.INSTANCE);
        dialogProvider = vm.b_2.b(DependencyFactory.forPublicationProvider(storageProvider));
        ContextProvider themeContext = this.contextProvider;
        jo.a_2<Credentials> themeCredentials = resourcesProvider;
        jo.a_2<ServiceLookup> themeStorage = storageProvider;
        themeProvider = vm.b_2.b(new SettingsProvider(themeContext, themeCredentials, themeStorage, 1));
        feedProvider = vm.b_2.b(FeedProvider.InstanceHolder.INSTANCE);
        articleProvider = vm.b_2.b(ArticleStoreProvider.InstanceHolder.INSTANCE);
        // downloaderFactory is assigned inside this call. newspaperProvider, two lines down, needs
        // both downloaderProvider and issueProvider.
        downloaderProvider = vm.b_2.b(publications.ProviderFactory.ofIndex(downloaderFactory = DependencyFactory.forContextProvider(this.contextProvider)));
        jo.a_2 issues = issueProvider = vm.b_2.b(RadioProviders.forIssues(repositoryProvider));
        newspaperProvider = vm.b_2.b(ModelProvider.forNewspapers(storageProvider, downloaderProvider, appConfigurationProvider, issues));
        jo.a_2<DatabaseProvider> searchRepository = repositoryProvider;
        searchProvider = vm.b_2.b(new ModuleProvider(contextHolder, searchRepository, 3));
        jo.a_2 pushService = pushServiceProvider = vm.b_2.b(PushServiceProvider.InstanceHolder.INSTANCE);
        // Kind 1 of ServiceProvider returns whatever pushServiceProvider yields, after null
        // checks, rather than a separate receiver object.
        pushReceiverProvider = vm.b_2.b(new ServiceProvider(contextHolder, pushService, 1));
        ContextProvider profileContext = this.contextProvider;
        profileProvider = vm.b_2.b(new CustomProfileManagerProvider(profileContext, 0));
        ScopedProvider scoped = scopedProvider = new ScopedProvider(contextHolder, 0);
        jo.a_2<UserSettings> settingsStoreSettings = this.preferencesProvider;
        jo.a_2<Credentials> settingsStoreCredentials = resourcesProvider;
        jo.a_2<ServiceLookup> settingsStoreStorage = storageProvider;
        settingsStoreProvider = vm.b_2.b(new ModelProvider(settingsStoreSettings, settingsStoreCredentials, settingsStoreStorage, scoped, 1));
        // AppInfoProvider.create uses kind 1. That branch builds AppInfo from the ServiceLocator
        // credentials each time its get() runs, not from this component's resourcesProvider.
        jo.a_2 appInfo = appInfoProvider = vm.b_2.b(AppInfoProvider.create(contextHolder));
        ContextProvider sessionContext = this.contextProvider;
        jo.a_2<SessionManager> session = sessionProvider;
        // sessionStoreProvider is assigned while the account provider is built.
        // accountStateProvider further down reads it, so it must stay after this line.
        accountProvider = vm.b_2.b(ConnectionProvider.forAccount(sessionStoreProvider = vm.b_2.b(new SessionStoreProvider(contextHolder, sessionContext, appInfo, session)), appInfoProvider));
        timeProvider = vm.b_2.b(TimeSourceProvider.InstanceHolder.INSTANCE);
        permissionProvider = vm.b_2.b(PermissionStateProvider.InstanceHolder.INSTANCE);
        networkStateProvider = vm.b_2.b(NetworkStateProvider.InstanceHolder.INSTANCE);
        jo.a_2 location = locationProvider = vm.b_2.b(LocationStateProvider.InstanceHolder.INSTANCE);
        // The profile repository reads accountProvider and the four status providers, so all of
        // them are built first.
        contentProvider = vm.b_2.b(ProfileRepositoryFactory.create(accountProvider, timeProvider, permissionProvider, networkStateProvider, location));
        ContextProvider readerContext = this.contextProvider;
        jo.a_2<ServiceLookup> readerStorage = storageProvider;
        licenseProvider = vm.b_2.b(new JsonFileReaderProvider(readerContext, readerStorage, 0));
        ContextProvider configContext = this.contextProvider;
        jo.a_2<AppConfiguration> remoteConfiguration = appConfigurationProvider;
        jo.a_2<ParamsLoader> paramsLoader = this.flagsProvider;
        configProvider = vm.b_2.b(new RemoteConfigProvider(configContext, remoteConfiguration, paramsLoader, 1));
        // Kind 0 calls PageControllerModule.getNavigationController() on every get(). That call
        // throws until the module's navigationController field is assigned, so nothing may request
        // it before then.
        NavigationControllerProvider navigationController = navigationControllerProvider = new NavigationControllerProvider(pageControllerModule, 0);
        jo.a_2<AppConfiguration> navigationConfig = appConfigurationProvider;
        jo.a_2<MyLibraryCatalog> myLibrary = dialogProvider;
        navigationProvider = new NavigationProvider(navigationConfig, navigationController, myLibrary, 0);
        accountStateProvider = vm.b_2.b(analytics.ProviderFactory.ofSessionStore(sessionStoreProvider));
        // storageHelper is a plain instance rather than a provider. It must exist before
        // syncProvider, which takes it directly.
        storageHelper = StorageHelper.create(deviceUtils, storageProvider);
        jo.a_2 appState = stateProvider = vm.b_2.b(AppStateProvider.InstanceHolder.INSTANCE);
        // This is the last step: sync reads accountStateProvider, deviceInfoProvider,
        // storageHelper and stateProvider, all assigned above.
        syncProvider = vm.b_2.b(StorageProvider.createSync(accountStateProvider, deviceInfoProvider, storageHelper, appState, appConfigurationProvider));
    }
}
