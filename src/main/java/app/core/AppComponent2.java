/*
 * Builds the application's object graph by hand: the main constructor creates one
 * javax.inject.Provider per service and stores each in a public field for other code to read. Each
 * provider is made by a factory class from the context holder and from providers assigned earlier
 * in the constructor, so the order of its statements follows the order of dependencies. The lambda
 * fields near the end of the field list forward to those constructor-built providers by reading
 * the field when get() runs. The PageControllerModule passed in must have its navigationController
 * set before the navigation providers are asked for a value.
 */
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

public final class AppComponent2 {

    /**
     * Stores the ProviderPair argument as given.
     */
    public final ProviderPair appComponent;

    public final ContextHolder contextHolder;

    public final PageControllerModule pageControllerModule;

    /**
     * The DeviceUtils argument; the constructor also passes that same object to
     * StorageHelper.create.
     */
    public final DeviceUtils application;

    /**
     * Assigned first, inside the session provider's argument, because many later providers are
     * built from it; it wraps the context holder.
     */
    public ContextProvider contextProvider;

    public javax.inject.Provider<SessionManager> sessionProvider;

    public javax.inject.Provider<AppConfiguration> appConfigurationProvider;

    public javax.inject.Provider<Credentials> resourcesProvider;

    public javax.inject.Provider<UserSettings> preferencesProvider;

    public javax.inject.Provider<DatabaseProvider> repositoryProvider;

    public javax.inject.Provider<DeviceInfo> deviceInfoProvider;

    public javax.inject.Provider<ServiceLookup> storageProvider;

    public javax.inject.Provider<HttpClient> httpClientProvider;

    public javax.inject.Provider<BundleSubscriptionManager> cacheProvider;

    /**
     * Assigned inside the serviceProvider statement from the app configuration provider, and used
     * only as an input to that reachability provider.
     */
    public javax.inject.Provider<ConnectivityChecker> remoteSourceProvider;

    /** One comments repository for the app: it keeps the comments and votes made offline. */
    public final javax.inject.Provider<comments.CommentsRepository> commentsRepository = vm.b_2.b(comments.CommentsRepository::new);

    public javax.inject.Provider<Reachability> serviceProvider;

    /**
     * Built without the vm.b_2.b wrapper from the reachability provider with kind 0;
     * bridgeProvider is made from it.
     */
    public network.ProviderFactory apiFactory;

    public javax.inject.Provider<RadioBridge> bridgeProvider;

    public javax.inject.Provider<TaskDispatcher> dispatcherProvider;

    public javax.inject.Provider<ParamsLoader> flagsProvider;

    public javax.inject.Provider<HotSpotHelper> bookstoreProvider;

    /**
     * Set in the same statement as bookstoreProvider and navigatorProvider: the hotspot helper
     * provider feeds this factory, and this factory feeds navigatorProvider.
     */
    public ProviderFactory2 trackerFactory;

    public TrackerSetProviderFactory navigatorProvider;

    /**
     * The set handed to the analytics tracker factory; navigatorProvider is added to its builder
     * before builder.a() produces it.
     */
    public vm.d_2 listenerSet;

    public javax.inject.Provider<AnalyticsService> analyticsTrackerProvider;

    public javax.inject.Provider<LoyaltyProgram> libraryProvider;

    public javax.inject.Provider<LoyaltyService> loyaltyProvider;

    public javax.inject.Provider<ArticleBannerView> subscriptionProvider;

    public javax.inject.Provider<AdsManager> adsProvider;

    public javax.inject.Provider<AdConfig> adConfigProvider;

    public javax.inject.Provider<AdTracker> adTrackerProvider;

    public javax.inject.Provider<MyLibraryCatalog> dialogProvider;

    public javax.inject.Provider<Theme> themeProvider;

    public javax.inject.Provider<Feed> feedProvider;

    public javax.inject.Provider<ArticleStore> articleProvider;

    public DependencyFactory downloaderFactory;

    public javax.inject.Provider<PublicationIndex> downloaderProvider;

    public javax.inject.Provider<IssueStore> issueProvider;

    public javax.inject.Provider<FilterDatabase> newspaperProvider;

    public javax.inject.Provider<SearchService> searchProvider;

    public javax.inject.Provider<PushService> pushServiceProvider;

    public javax.inject.Provider<PushReceiver> pushReceiverProvider;

    public javax.inject.Provider<CustomProfileManager> profileProvider;

    /**
     * Made without vm.b_2.b from the context holder with kind 0; the service authorizer provider
     * takes it as an input.
     */
    public ScopedProvider scopedProvider;

    public javax.inject.Provider<ServiceAuthorizer> settingsStoreProvider;

    public javax.inject.Provider<AppInfo> appInfoProvider;

    public javax.inject.Provider<SessionStore> sessionStoreProvider;

    public javax.inject.Provider<AccountManager> accountProvider;

    public javax.inject.Provider<TimeSource> timeProvider;

    public javax.inject.Provider<PermissionState> permissionProvider;

    public javax.inject.Provider<NetworkState> networkStateProvider;

    public javax.inject.Provider<LocationState> locationProvider;

    public javax.inject.Provider<ProfileRepository> contentProvider;

    public javax.inject.Provider<JsonFileReader> licenseProvider;

    public javax.inject.Provider<RemoteConfig> configProvider;

    /**
     * Kind 0 over pageControllerModule, so get() returns that module's navigationController and
     * throws while it is still null.
     */
    public NavigationControllerProvider navigationControllerProvider;

    public NavigationProvider navigationProvider;

    public javax.inject.Provider<AccountState> accountStateProvider;

    public StorageHelper storageHelper;

    public javax.inject.Provider<AppState> stateProvider;

    public javax.inject.Provider<SyncService> syncProvider;

    // The providers that ServiceLocator reads, by the names it reads them; each one yields the
    // value of the provider built in the constructor, or makes its object once.
    public final javax.inject.Provider<UserSettings> userSettingsProvider = () -> preferencesProvider.get();
    /**
     * These lambdas read their target field when get() runs, not when this object is built; field
     * initializers run before the constructor body, when those fields are still null, so calling
     * one of them before the constructor finishes throws NullPointerException.
     */
    public final javax.inject.Provider<DatabaseProvider> databaseHelperProvider = () -> repositoryProvider.get();
    public final javax.inject.Provider<MyLibraryCatalog> myLibraryCatalogProvider = () -> dialogProvider.get();
    public final javax.inject.Provider<SearchService> searchServiceProvider = () -> searchProvider.get();
    public final javax.inject.Provider<FilterDatabase> filterDatabaseProvider = () -> newspaperProvider.get();
    public final javax.inject.Provider<AnalyticsService> analyticsServiceProvider = () -> analyticsTrackerProvider.get();
    public final javax.inject.Provider<HotSpotHelper> hotSpotHelperProvider = () -> bookstoreProvider.get();
    public final javax.inject.Provider<Credentials> credentialsProvider = () -> resourcesProvider.get();
    public final javax.inject.Provider<ServiceLookup> serviceLookupProvider = () -> storageProvider.get();
    public final javax.inject.Provider<Reachability> reachabilityProvider = () -> serviceProvider.get();
    public final javax.inject.Provider<ServiceAuthorizer> serviceAuthorizerProvider = () -> settingsStoreProvider.get();
    public final javax.inject.Provider<SessionManager> sessionManagerProvider = () -> sessionProvider.get();
    public final javax.inject.Provider<ProfileRepository> profileRepositoryProvider = () -> contentProvider.get();
    /** The promotions of promo codes, which ActivityPresenter checks with the trial offer. */
    public final javax.inject.Provider<app.profile.PromoRepository> promoProvider = app.profile.PromoRepository::new;
    public final javax.inject.Provider<JsonFileReader> jsonFileReaderProvider = () -> licenseProvider.get();
    public final javax.inject.Provider<ParamsLoader> paramsLoaderProvider = () -> flagsProvider.get();
    /** Case 3 of ProviderSwitch, over the context holder and repositoryProvider; set in the constructor. */
    public javax.inject.Provider<StatsStore> statsStoreProvider;
    /**
     * The lambda reads storageProvider only when it runs, so it uses the ServiceLookup provider
     * assigned in the constructor.
     */
    public final javax.inject.Provider<NetworkManager> networkManagerProvider = vm.b_2.b(() -> new NetworkManager(storageProvider.get()));
    /**
     * Not wrapped like its neighbours, so each get() calls the TranslationRepository constructor
     * and returns a new object.
     */
    public final javax.inject.Provider<translation.TranslationRepository> eventBusProvider = translation.TranslationRepository::new;
    public final javax.inject.Provider<BillingManager> billingManagerProvider = vm.b_2.b(BillingManager::new);
    public final javax.inject.Provider<LibraryStore> libraryStoreProvider = vm.b_2.b(LibraryStore::new);
    public final javax.inject.Provider<BookmarkStore> bookmarkStoreProvider = vm.b_2.b(BookmarkStore::new);
    public final javax.inject.Provider<SectionStore> sectionStoreProvider = vm.b_2.b(SectionStore::new);
    public final javax.inject.Provider<RadioFactory> radioFactoryProvider = vm.b_2.b(RadioFactory::new);
    public final javax.inject.Provider<CustomProfiles> customProfilesProvider = vm.b_2.b(CustomProfiles::new);
    public final javax.inject.Provider<TaskRunner> taskRunnerProvider = vm.b_2.b(TaskRunner::new);
    public final javax.inject.Provider<AdsProvider> adsProviderProvider = vm.b_2.b(AdsProvider::new);
    public final javax.inject.Provider<LogConfig> logConfigProvider = vm.b_2.b(LogConfig::new);
    public final javax.inject.Provider<app.feed.FeedProvider> feedProviderProvider = vm.b_2.b(app.feed.FeedProvider::new);

    /**
     * ServiceLocator's form: its accounts module stands where the page controller module goes, and
     * the page controller module is a new one, as AppBootstrap makes it.
     */
    public AppComponent2(ContextHolder contextHolder, DeviceUtils deviceUtils, AccountsModule accountsModule, ProviderPair providerPair, DateUtils dateUtils) {
        // Delegates with a new PageControllerModule whose navigationController is null, so
        // navigation lookups throw until something sets that field.
        this(contextHolder, deviceUtils, new PageControllerModule(), providerPair, dateUtils);
    }

    /**
     * Assigns every provider field so that each factory call receives provider fields set on
     * earlier lines; moving a statement above the one that sets its inputs passes null in. Several
     * fields are assigned inside other expressions so that one statement both stores and uses
     * them.
     */
    public AppComponent2(ContextHolder contextHolder, DeviceUtils deviceUtils, PageControllerModule pageControllerModule, ProviderPair providerPair, DateUtils dateUtils) {
        appComponent = providerPair;
        this.contextHolder = contextHolder;
        this.pageControllerModule = pageControllerModule;
        application = deviceUtils;
        // contextProvider is assigned inside the argument list, so it is set before the session
        // provider and every later line read it.
        sessionProvider = vm.b_2.b(ProgressDialogCallback.create(contextHolder, this.contextProvider = ContextProvider.create(contextHolder)));
        appConfigurationProvider = vm.b_2.b(app.analytics.ProviderFactory.ofContext(this.contextProvider));
        javax.inject.Provider credentials = resourcesProvider = vm.b_2.b(publications.ProviderFactory.ofContext(this.contextProvider));
        // User settings need the context, the app configuration and the credentials, so this line
        // must follow the two before it.
        javax.inject.Provider userSettings = this.preferencesProvider = vm.b_2.b(SettingsProvider.create(this.contextProvider, appConfigurationProvider, credentials));
        // The database provider combines context, settings, credentials and configuration, so it
        // must follow all four.
        repositoryProvider = vm.b_2.b(ModelProvider.forDatabase(this.contextProvider, userSettings, resourcesProvider, appConfigurationProvider));
        statsStoreProvider = vm.b_2.b(new ProviderSwitch(contextHolder, repositoryProvider, 3));
        javax.inject.Provider deviceInfo = deviceInfoProvider = vm.b_2.b(DeviceInfoProvider.InstanceHolder.INSTANCE);
        // The ServiceLookup provider takes the database and device info providers as well, so it
        // must come after both.
        javax.inject.Provider storage = storageProvider = vm.b_2.b(StorageProvider.create(this.contextProvider, repositoryProvider, resourcesProvider, appConfigurationProvider, deviceInfo));
        ContextProvider httpContext = this.contextProvider;
        // The HTTP client is built over the storage provider just created; the bundle subscription
        // manager on the next line takes this client.
        javax.inject.Provider httpClient = httpClientProvider = vm.b_2.b(new HttpClientProvider(contextHolder, httpContext, storage));
        cacheProvider = vm.b_2.b(subscriptions.ProviderFactory.createBundleSubscriptionManager(this.contextProvider, httpClient));
        // Two fields are set in one statement: remoteSourceProvider is built from the app
        // configuration first, and serviceProvider is then built from it and storageProvider.
        javax.inject.Provider reachability = serviceProvider = vm.b_2.b(ConnectionProvider.create(remoteSourceProvider = vm.b_2.b(RadioProviders.forConnectivity(appConfigurationProvider)), storageProvider));
        network.ProviderFactory api = apiFactory = new network.ProviderFactory(reachability, 0);
        bridgeProvider = vm.b_2.b(new RadioProviders(api, 0));
        dispatcherProvider = vm.b_2.b(TaskDispatcherProvider.InstanceHolder.INSTANCE);
        javax.inject.Provider params = this.flagsProvider = vm.b_2.b(subscriptions.ProviderFactory.createParamsLoader(this.contextProvider, storageProvider));
        // One statement sets three fields from the inside out: bookstoreProvider from context,
        // reachability, configuration, settings, dispatcher and params, then trackerFactory from
        // it, then navigatorProvider from the context holder and trackerFactory;
        // dispatcherProvider and flagsProvider must already be set.
        this.navigatorProvider = TrackerSetProviderFactory.create(contextHolder, trackerFactory = ProviderFactory2.analyticsTracker(this.bookstoreProvider = vm.b_2.b(HotSpotHelperProvider.create(this.contextProvider, serviceProvider, appConfigurationProvider, this.preferencesProvider, dispatcherProvider, params))));
        int setSize = vm.d_2.c;
        vm.d_2.b_2 builder = new vm.d_2.b_2<>();
        TrackerSetProviderFactory trackerSet = this.navigatorProvider;
        builder.b.add(trackerSet);
        // The analytics tracker is built from listenerSet, so it must follow the builder steps;
        // the loyalty program below takes this tracker.
        javax.inject.Provider analyticsTracker = analyticsTrackerProvider = vm.b_2.b(app.analytics.ProviderFactory.ofSet(listenerSet = builder.a()));
        javax.inject.Provider<AppConfiguration> libraryConfig = appConfigurationProvider;
        javax.inject.Provider<UserSettings> settings = this.preferencesProvider;
        javax.inject.Provider loyaltyProgram = libraryProvider = vm.b_2.b(new LoyaltyProgramProvider(libraryConfig, settings, analyticsTracker, 0));
        javax.inject.Provider<Reachability> loyaltyReachability = serviceProvider;
        javax.inject.Provider<HotSpotHelper> hotSpotHelper = this.bookstoreProvider;
        javax.inject.Provider<AppConfiguration> loyaltyConfig = appConfigurationProvider;
        loyaltyProvider = vm.b_2.b(new ModelProvider(loyaltyReachability, hotSpotHelper, loyaltyConfig, loyaltyProgram, 3));
        ContextProvider bannerContext = this.contextProvider;
        // This banner provider is the only place the constructor uses its dateUtils argument.
        subscriptionProvider = vm.b_2.b(new ProgressDialogCallback(dateUtils, bannerContext, 0));
        adsProvider = vm.b_2.b(AdsManagerProvider.InstanceHolder.INSTANCE);
        javax.inject.Provider<ServiceLookup> adStorage = storageProvider;
        adConfigProvider = vm.b_2.b(new ProviderFactory2(adStorage, 3));
        adTrackerProvider = vm.b_2.b(AdTrackerProvider.InstanceHolder.INSTANCE);
        dialogProvider = vm.b_2.b(DependencyFactory.forPublicationProvider(storageProvider));
        ContextProvider themeContext = this.contextProvider;
        javax.inject.Provider<Credentials> themeCredentials = resourcesProvider;
        javax.inject.Provider<ServiceLookup> themeStorage = storageProvider;
        themeProvider = vm.b_2.b(new SettingsProvider(themeContext, themeCredentials, themeStorage, 1));
        feedProvider = vm.b_2.b(FeedProvider.InstanceHolder.INSTANCE);
        articleProvider = vm.b_2.b(ArticleStoreProvider.InstanceHolder.INSTANCE);
        // downloaderFactory is assigned inline and then wrapped into the publication index
        // provider.
        downloaderProvider = vm.b_2.b(publications.ProviderFactory.ofIndex(downloaderFactory = DependencyFactory.forContextProvider(this.contextProvider)));
        javax.inject.Provider issues = issueProvider = vm.b_2.b(RadioProviders.forIssues(repositoryProvider));
        // The newspaper filter database needs downloaderProvider and the issue provider, so it
        // must follow both.
        newspaperProvider = vm.b_2.b(ModelProvider.forNewspapers(storageProvider, downloaderProvider, appConfigurationProvider, issues));
        javax.inject.Provider<DatabaseProvider> searchRepository = repositoryProvider;
        searchProvider = vm.b_2.b(new ModuleProvider(contextHolder, searchRepository, 3));
        javax.inject.Provider pushService = pushServiceProvider = vm.b_2.b(PushServiceProvider.InstanceHolder.INSTANCE);
        // ServiceProvider with kind 1 takes its default branch, which returns the PushService
        // obtained from pushService after null checks, so this field hands out that same service
        // object.
        pushReceiverProvider = vm.b_2.b(new ServiceProvider(contextHolder, pushService, 1));
        ContextProvider profileContext = this.contextProvider;
        profileProvider = vm.b_2.b(new CustomProfileManagerProvider(profileContext, 0));
        ScopedProvider scoped = scopedProvider = new ScopedProvider(contextHolder, 0);
        javax.inject.Provider<UserSettings> settingsStoreSettings = this.preferencesProvider;
        javax.inject.Provider<Credentials> settingsStoreCredentials = resourcesProvider;
        javax.inject.Provider<ServiceLookup> settingsStoreStorage = storageProvider;
        settingsStoreProvider = vm.b_2.b(new ModelProvider(settingsStoreSettings, settingsStoreCredentials, settingsStoreStorage, scoped, 1));
        // AppInfoProvider.create uses kind 1, so each call to its get() builds a new AppInfo from
        // ServiceLocator's credentials and settings.
        javax.inject.Provider appInfo = appInfoProvider = vm.b_2.b(AppInfoProvider.create(contextHolder));
        ContextProvider sessionContext = this.contextProvider;
        javax.inject.Provider<SessionManager> session = sessionProvider;
        // sessionStoreProvider is assigned inside the argument list; accountProvider is built from
        // it and appInfoProvider, and accountStateProvider below also reads it.
        accountProvider = vm.b_2.b(ConnectionProvider.forAccount(sessionStoreProvider = vm.b_2.b(new SessionStoreProvider(contextHolder, sessionContext, appInfo, session)), appInfoProvider));
        timeProvider = vm.b_2.b(TimeSourceProvider.InstanceHolder.INSTANCE);
        permissionProvider = vm.b_2.b(PermissionStateProvider.InstanceHolder.INSTANCE);
        networkStateProvider = vm.b_2.b(NetworkStateProvider.InstanceHolder.INSTANCE);
        javax.inject.Provider location = locationProvider = vm.b_2.b(LocationStateProvider.InstanceHolder.INSTANCE);
        // The profile repository needs the account, time, permission, network and location
        // providers, so it must follow the lines that set them.
        contentProvider = vm.b_2.b(ProfileRepositoryFactory.create(accountProvider, timeProvider, permissionProvider, networkStateProvider, location));
        ContextProvider readerContext = this.contextProvider;
        javax.inject.Provider<ServiceLookup> readerStorage = storageProvider;
        licenseProvider = vm.b_2.b(new JsonFileReaderProvider(readerContext, readerStorage, 0));
        ContextProvider configContext = this.contextProvider;
        javax.inject.Provider<AppConfiguration> remoteConfiguration = appConfigurationProvider;
        javax.inject.Provider<ParamsLoader> paramsLoader = this.flagsProvider;
        configProvider = vm.b_2.b(new RemoteConfigProvider(configContext, remoteConfiguration, paramsLoader, 1));
        NavigationControllerProvider navigationController = navigationControllerProvider = new NavigationControllerProvider(pageControllerModule, 0);
        javax.inject.Provider<AppConfiguration> navigationConfig = appConfigurationProvider;
        javax.inject.Provider<MyLibraryCatalog> myLibrary = dialogProvider;
        // Takes the unwrapped NavigationControllerProvider together with the configuration and
        // library catalog providers.
        navigationProvider = new NavigationProvider(navigationConfig, navigationController, myLibrary, 0);
        accountStateProvider = vm.b_2.b(analytics.ProviderFactory.ofSessionStore(sessionStoreProvider));
        // Built directly, not as a provider, from the deviceUtils argument and storageProvider;
        // syncProvider below takes it.
        storageHelper = StorageHelper.create(deviceUtils, storageProvider);
        javax.inject.Provider appState = stateProvider = vm.b_2.b(AppStateProvider.InstanceHolder.INSTANCE);
        // Comes last because it needs accountStateProvider, deviceInfoProvider, storageHelper,
        // stateProvider and the configuration.
        syncProvider = vm.b_2.b(StorageProvider.createSync(accountStateProvider, deviceInfoProvider, storageHelper, appState, appConfigurationProvider));
    }
}
