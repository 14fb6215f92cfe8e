/*
 * Holds the app's process-wide objects behind one static instance, which createInstance makes once
 * and getInstance returns. The constructor first sets up global static state: crash handler, app
 * name, storage and connectivity receivers, server paths and event subscriptions. It then builds
 * the AppComponent2 graph and copies its providers into fields. Most are wrapped through vm.b_2.a
 * and their get() is called by the getters on demand, while a few are resolved once during
 * construction. Several getters return the same object under different names, and a UiComponent is
 * built and stored in ComponentHolder.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLContext;

import transitions.AccountAuthorizer;
import app.startup.AccountManager;
import app.activation.AppEventHandlers;
import app.activation.ServiceAuthorizer;
import app.activation.ServiceHandlers;
import app.dispatch2.BaseActivity;
import app.ads.BasicAdsManager;
import app.adverts.AdsProvider;
import app.analytics.AnalyticsService;
import app.base.ComponentHolder;
import app.reader.ReaderHolder;
import bus.EventBus;
import app.catalog.Subscriptions;
import app.common.Clock;
import config.AppConfiguration;
import config.Credentials;
import app.config.LogConfig;
import config.ParamsLoader;
import config.UserSettings;
import app.db.BookmarkStore;
import app.database.FilterDatabase;
import app.db.LibraryStore;
import app.db.SectionStore;
import app.device.DeviceUtils;
import app.notify.NotificationHelper;
import app.events.AppEvent;
import app.serviceevents.ServiceEvent;
import app.feed.FeedProvider;
import hotspot.HotSpotHelper;
import app.http.HttpSettings;
import app.library.MyLibraryCatalog;
import app.logging.LogTree;
import app.migration.MigrationListener;
import app.migration.MigrationType;
import app.modules.ContextModule;
import data.JsonFileReader;
import app.network.NetworkManager;
import app.profile.ProfileRepository;
import app.radio.RadioFactory;
import app.reader.ReaderRequest;
import app.ads.AdsRepository;
import bus.EventBus;
import app.search.SearchService;
import app.server.ServerConfig;
import app.session.SessionManager;
import app.stats.StatsStore;
import app.tasks.TaskRunner;
import app.ui.DialogUtils;
import app.util.DateUtils;
import app.view.ViewFinder;
import app.clientconfig.ClientConfigRepository;
import app.config.ErrorLogger;
import app.resources.ResourceUrlDownloader;
import com.evsanor.pressreader.android.oem.fragment.kym.KymWebLinkExtender;

import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfiles;

import holder.BillingManager;
import holder.Bootstrap;
import holder.Connectivity;
import holder.ConnectivityReceiver;
import holder.DataStorage;
import app.model.DatabaseProvider;
import app.model.OrderHelper;
import app.model.Reachability;
import app.model.ServiceLookup;
import holder.StorageReceiver;

public final class ServiceLocator {
    /**
     * Assigned in createInstance after the constructor returns, so it is still null while the
     * first instance is being built.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static ServiceLocator instance;

    public ArrayList accountSettingsMigrations = new ArrayList();
    public DeviceUtils appScope;
    public ContextHolder contextHolder;
    /**
     * The same AccountsModule as accountsHolder; getAccounts, newSessionLogger and
     * newPageNavigator reach accounts through this field.
     */
    public AccountsModule storage;
    public DeviceUtils networkScope;
    public ProviderPair providerPair;
    public AppComponent2 graph;
    public Context appContext;
    public Context context;
    /**
     * Like the other um.a_2 fields, this is assigned in the constructor from vm.b_2.a over an
     * AppComponent2 provider, and callers reach the value through get().
     */
    public um.a_2<UserSettings> readerConfigProvider;
    /**
     * Resolved once in the constructor. BookPublication.remove and getAnalytics both read it.
     */
    public DatabaseProvider databaseHelper;
    public um.a_2<MyLibraryCatalog> catalogProvider;
    public um.a_2<SearchService> searchProvider;
    public um.a_2<BillingManager> billingProvider;
    public um.a_2<AppConfiguration> appConfigProvider;
    public um.a_2<LibraryStore> newsProvider;
    public um.a_2<BookmarkStore> bookmarkProvider;
    public um.a_2<FilterDatabase> libraryProvider;
    public um.a_2<SectionStore> sectionProvider;
    public um.a_2<StatsStore> analyticsProvider;
    /**
     * notificationManager, analyticsTracker and navigationTracker all refer to the one
     * AnalyticsService resolved in the constructor.
     */
    public AnalyticsService notificationManager;
    /** Passes results between screens by key and type. */
    public final app.results.ResultsService resultsService = new app.results.ResultsService();

    public app.results.ResultsService getResultsService() {
        return resultsService;
    }
    public RadioFactory radioFactory;
    public um.a_2<CustomProfiles> customProfilesProvider;
    public um.a_2<TaskRunner> articleProvider;
    public um.a_2<HotSpotHelper> issueProvider;
    public translation.TranslationRepository eventBus;
    /**
     * preferences, generalInfo and credentials are the same Credentials object, resolved once in
     * the constructor.
     */
    public Credentials preferences;
    public um.a_2<ServiceLookup> serviceProvider;
    public um.a_2<Reachability> statusProvider;
    public um.a_2<ServiceAuthorizer> offlineProvider;
    public SessionManager sessionProvider;
    public um.a_2<ProfileRepository> pushProvider;
    public um.a_2<AdsProvider> adsProvider;
    public NetworkManager networkManager;
    public um.a_2<JsonFileReader> mediaProvider;
    public um.a_2<ParamsLoader> appConfigStore;
    public um.a_2<LogConfig> logProvider;
    public um.a_2<FeedProvider> feedProvider;
    public AccountManager accountManager;
    public NotificationHelper downloadManager;
    public Clock clock = new ViewFinder();
    public ReaderHolder reader;
    public AdsRepository sessionStore;
    public final AppController appController = new AppController();
    public DateUtils httpClientFactory;
    /**
     * Built with the same vm.b_2.b wrapping that ScopedProvider.of applies, here over
     * ErrorLogger's constructor.
     */
    public final javax.inject.Provider<ErrorLogger> errorLoggerProvider = vm.b_2.b(ErrorLogger::new);
    public AccountsModule accountsHolder;
    public AnalyticsService analyticsTracker;
    /** Tracks the navigation bar's clicks; the analytics service. */
    public AnalyticsService navigationTracker;
    public Credentials generalInfo;
    public Credentials credentials;
    public Context syncSettings;
    public KymWebLinkExtender webLinkExtender;
    /**
     * Final fields with initializers, including readingHistory and statusManager further down, are
     * created before the constructor body runs, so they already exist for any code the constructor
     * reaches.
     */
    public final PageController pageController = new PageController();
    public AdsRepository adsRepository;
    public final DeviceUtils moduleScope = new DeviceUtils();
    public final SettingsHolder settingsHolder = new SettingsHolder();
    public final TimerModule appModule = new TimerModule();
    public final ClientConfigRepository clientConfigRepository = new ClientConfigRepository();
    public final ResourceUrlDownloader resourceUrlDownloader = new ResourceUrlDownloader();
    public final app.notification.UserNotification userNotification = new app.notification.UserNotification();
    public final app.auth.Authentication authentication = new app.auth.Authentication();

    /**
     * The steps run in a fixed order: process-wide static setup, then the dependency graph, then
     * the UI component. Later steps read state set by earlier ones, such as
     * AppConfiguration.appName. providerPair goes into the graph unchanged.
     */
    public ServiceLocator(Context context, ProviderPair providerPair) {
        LogTree logTree = new LogTree(context);
        ot.a_2.a.n(logTree);
        // The handler in place before this call is captured and given to CrashReporter, which
        // becomes the default for threads that set no handler of their own.
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(defaultUncaughtExceptionHandler));
        eo.a_2.a = ServiceHandlers.errorHandler;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        String packageName = context.getPackageName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
        List list = lr.t_2.U1(packageName, new String[]{"."}, 0, 6);
        boolean smartEdition = context.getResources().getBoolean(com.evsanor.pdi.android.hc.R.bool.smart_edition);
        // Smart editions take their name from the package name
        String appName;
        // With more than two parts, the third one (index 2) is used. With two or fewer, the list
        // goes to lo.q.N1. When smart_edition is false, the package name plays no part.
        if (smartEdition && list.size() > 2) {
            appName = (String) list.get(2);
        } else if (smartEdition) {
            appName = (String) lo.q.N1(list);
        } else {
            appName = "PressReader";
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appName, "<set-?>");
        // Set before DataStorage.appName and the SharedPreferences lookup below, which both read
        // it; moving this line later would make them read whatever the static held before.
        AppConfiguration.appName = appName;
        // Created only when absent, so an existing main-looper Handler is kept.
        if (DialogUtils.handler == null) {
            DialogUtils.handler = new Handler(Looper.getMainLooper());
        }
        DataStorage.context = context;
        DataStorage.receiver = new StorageReceiver();
        // Media mount broadcasts carry a file: data URI, so without addDataScheme("file") this
        // filter would not match them.
        IntentFilter storageFilter = new IntentFilter();
        storageFilter.addAction("android.intent.action.MEDIA_MOUNTED");
        storageFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
        storageFilter.addDataScheme("file");
        // A failed registration is caught, so DataStorage.init and the rest of startup still run.
        try {
            context.registerReceiver(DataStorage.receiver, storageFilter);
        } catch (Exception e) {
            ot.a_2.a_3 tree = ot.a_2.a;
            tree.o("DataStorage");
            tree.d(e);
        }
        DataStorage.init();
        DataStorage.appName = AppConfiguration.appName;
        DeviceUtils.init(context);
        Connectivity.subject = new ho.b_2<>();
        Connectivity.offlineMode = context.getResources().getBoolean(com.evsanor.pdi.android.hc.R.bool.offline_mode);
        Connectivity.context = context;
        IntentFilter connectivityFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // Unlike the storage receiver, this registration is not wrapped in try. A failure here
        // ends construction, and createInstance then stores no instance.
        context.registerReceiver(new ConnectivityReceiver(), connectivityFilter);
        HttpSettings httpSettings = ServerConfig.defaults;
        ServerConfig.contextHelper = i7.a_2.a(context);
        HashMap<String, String> serverPaths = ServerConfig.serverPaths;
        // Maps each server mode name to a path. Productive takes its path from a string resource,
        // and the test modes are fixed strings.
        serverPaths.put("Productive", context.getString(com.evsanor.pdi.android.hc.R.string.server_path));
        serverPaths.put("test/dq", "test/dq/services");
        serverPaths.put("test/devuser", "test/devuser-dq/services");
        serverPaths.put("test/qa", "test/qa/services");
        // Productive stays the mode unless the debug_mode preference is true. In that case the
        // stored debug_mode.server_mode is used, again falling back to Productive.
        ServerConfig.serverMode = "Productive";
        // The preferences file is named after appName and opened with mode 0, which is private to
        // the app.
        SharedPreferences sharedPreferences = context.getSharedPreferences(AppConfiguration.appName, 0);
        if (sharedPreferences.getBoolean("debug_mode", false)) {
            ServerConfig.serverMode = sharedPreferences.getString("debug_mode.server_mode", "Productive");
        }
        // Install a security provider when TLS is not available
        try {
            // The SSLContext is not kept; the call only tests whether TLS is available. The catch
            // block runs only when it is not, and a failure inside that block is caught as well,
            // so startup goes on.
            SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
            ot.a_2.a(e);
            try {
                d7.a_2.a(context);
            } catch (Exception e2) {
                ot.a_2.a_3 tree = ot.a_2.a;
                tree.o("ProviderInstaller");
                tree.l(e2);
            }
        }
        // The AppEvent and ServiceEvent streams of EventBus are connected to
        // AppEventHandlers.onAppEvent and ServiceHandlers.onServiceEvent through the scheduler
        // go.a_2.b, and the results are added to Subscriptions.disposables.
        mn.a_2 disposables = Subscriptions.disposables;
        jn.i_2 appEvents = EventBus.instance.observe(AppEvent.class);
        io.reactivex.Scheduler scheduler = go.a_2.b;
        disposables.b(appEvents.j(scheduler).k(AppEventHandlers.onAppEvent));
        disposables.b(EventBus.instance.observe(ServiceEvent.class).j(scheduler).k(ServiceHandlers.onServiceEvent));
        ContextHolder holder = this.contextHolder = new ContextHolder(context);
        this.httpClientFactory = new DateUtils();
        this.appScope = new DeviceUtils();
        // storage and accountsHolder share one AccountsModule, while appScope and networkScope are
        // two distinct DeviceUtils.
        AccountsModule accountsModule = new AccountsModule();
        this.storage = this.accountsHolder = accountsModule;
        this.networkScope = new DeviceUtils();
        this.providerPair = providerPair;
        // The builder gets the objects just created. contextHolder and providerPair are passed to
        // mr.c0_2.d with their classes, and the other three receive new defaults only when null.
        AppComponent2Builder builder = new AppComponent2Builder();
        builder.contextHolder = holder;
        Objects.requireNonNull(accountsModule);
        builder.accountsModule = accountsModule;
        DateUtils dateUtils = this.httpClientFactory;
        Objects.requireNonNull(dateUtils);
        builder.dateUtils = dateUtils;
        DeviceUtils deviceUtils = this.appScope;
        Objects.requireNonNull(deviceUtils);
        builder.deviceUtils = deviceUtils;
        ProviderPair pair = this.providerPair;
        Objects.requireNonNull(pair);
        builder.providerPair = pair;
        mr.c0_2.d(builder.contextHolder, ContextHolder.class);
        if (builder.deviceUtils == null) {
            builder.deviceUtils = new DeviceUtils();
        }
        if (builder.accountsModule == null) {
            builder.accountsModule = new AccountsModule();
        }
        mr.c0_2.d(builder.providerPair, ProviderPair.class);
        if (builder.dateUtils == null) {
            builder.dateUtils = new DateUtils();
        }
        ContextHolder builtHolder;
        // builtHolder is the same ContextHolder as this.contextHolder, since the builder was given
        // holder above.
        AppComponent2 component = new AppComponent2(builtHolder = builder.contextHolder, builder.deviceUtils, builder.accountsModule, builder.providerPair, builder.dateUtils);
        this.graph = component;
        // appContext, context and syncSettings all hold the one Context that ContextModule derives
        // from the holder; getContext returns appContext.
        this.appContext = this.context = this.syncSettings = ContextModule.provideContext(builtHolder);
        this.readerConfigProvider = vm.b_2.a(component.userSettingsProvider);
        // Resolved here rather than wrapped, so the database helper exists before getAnalytics or
        // BookPublication.remove reads it.
        this.databaseHelper = component.databaseHelperProvider.get();
        this.catalogProvider = vm.b_2.a(component.myLibraryCatalogProvider);
        this.searchProvider = vm.b_2.a(component.searchServiceProvider);
        this.billingProvider = vm.b_2.a(component.billingManagerProvider);
        this.appConfigProvider = vm.b_2.a(component.appConfigurationProvider);
        this.newsProvider = vm.b_2.a(component.libraryStoreProvider);
        this.bookmarkProvider = vm.b_2.a(component.bookmarkStoreProvider);
        this.libraryProvider = vm.b_2.a(component.filterDatabaseProvider);
        this.sectionProvider = vm.b_2.a(component.sectionStoreProvider);
        this.analyticsProvider = vm.b_2.a(component.statsStoreProvider);
        this.notificationManager = this.analyticsTracker = this.navigationTracker = component.analyticsServiceProvider.get();
        this.radioFactory = component.radioFactoryProvider.get();
        this.customProfilesProvider = vm.b_2.a(component.customProfilesProvider);
        this.articleProvider = vm.b_2.a(component.taskRunnerProvider);
        this.issueProvider = vm.b_2.a(component.hotSpotHelperProvider);
        this.eventBus = component.eventBusProvider.get();
        this.preferences = this.generalInfo = this.credentials = component.credentialsProvider.get();
        this.serviceProvider = vm.b_2.a(component.serviceLookupProvider);
        this.statusProvider = vm.b_2.a(component.reachabilityProvider);
        this.offlineProvider = vm.b_2.a(component.serviceAuthorizerProvider);
        this.sessionProvider = component.sessionManagerProvider.get();
        this.pushProvider = vm.b_2.a(component.profileRepositoryProvider);
        this.adsProvider = vm.b_2.a(component.adsProviderProvider);
        this.networkManager = component.networkManagerProvider.get();
        this.mediaProvider = vm.b_2.a(component.jsonFileReaderProvider);
        this.appConfigStore = vm.b_2.a(component.paramsLoaderProvider);
        this.logProvider = vm.b_2.a(component.logConfigProvider);
        this.feedProvider = vm.b_2.a(component.feedProviderProvider);
        // The UI component receives only contextHolder and two new DialogUtils. appScope, storage,
        // httpClientFactory, networkScope and providerPair are null-checked here but not passed
        // on.
        UiComponentBuilder uiBuilder = new UiComponentBuilder();
        Objects.requireNonNull(this.appScope);
        ContextHolder uiHolder = this.contextHolder;
        Objects.requireNonNull(uiHolder);
        uiBuilder.contextHolder = uiHolder;
        Objects.requireNonNull(this.storage);
        Objects.requireNonNull(this.httpClientFactory);
        Objects.requireNonNull(this.networkScope);
        Objects.requireNonNull(this.providerPair);
        mr.c0_2.d(uiBuilder.contextHolder, ContextHolder.class);
        if (uiBuilder.primaryDialogUtils == null) {
            uiBuilder.primaryDialogUtils = new DialogUtils();
        }
        if (uiBuilder.secondaryDialogUtils == null) {
            uiBuilder.secondaryDialogUtils = new DialogUtils();
        }
        // Stored in a static of ComponentHolder rather than in a field here, so other code reaches
        // it without this instance.
        ComponentHolder.uiComponent = new UiComponent(uiBuilder.contextHolder, uiBuilder.primaryDialogUtils, uiBuilder.secondaryDialogUtils);
    }

    /**
     * The synchronized modifier and the block both lock ServiceLocator.class, and the nested lock
     * is reentrant. Only the first successful call constructs; later calls ignore context and
     * providerPair and return the existing instance. If the constructor throws, instance stays
     * null and the next call tries again. Bootstrap.start runs after instance is set, so
     * getInstance inside it returns this object, while other threads calling getInstance wait
     * until it returns.
     */
    public static synchronized ServiceLocator createInstance(Context context, ProviderPair providerPair) {
        ServiceLocator instance2;
        synchronized (ServiceLocator.class) {
            if (instance == null) {
                ServiceLocator serviceLocator = new ServiceLocator(context, providerPair);
                instance = serviceLocator;
                Bootstrap.start(serviceLocator);
            }
            instance2 = instance;
        }
        return instance2;
    }

    public static synchronized ServiceLocator getInstance() {
        ServiceLocator serviceLocator;
        synchronized (ServiceLocator.class) {
            serviceLocator = instance;
        }
        return serviceLocator;
    }

    /**
     * Builds a new pair of BasicAdsManager objects on every call, though the pair is used only
     * when no instance exists yet.
     */
    public static synchronized ServiceLocator initialize(Context context) {
        ServiceLocator createInstance;
        synchronized (ServiceLocator.class) {
            createInstance = createInstance(context, new ProviderPair(new BasicAdsManager(), new BasicAdsManager()));
        }
        return createInstance;
    }

    /**
     * Each call builds a new OrderHelper and resolves the providers it needs at that moment,
     * except customProfilesProvider, which is passed as the provider itself.
     */
    public OrderHelper newSessionLogger(Activity response) {
        return new OrderHelper(response, getLibraryDatabase(), this.issueProvider.get(), this.appConfigProvider.get(), this.catalogProvider.get(), storage.provideAccounts(), this.billingProvider.get(), this.notificationManager, this.customProfilesProvider, getMediaProfiles(), this.networkManager);
    }

    /** The page navigation of the app; the same object as getAccounts(). */
    public AccountAuthorizer getNavigationController() {
        return getAccounts();
    }

    /**
     * Returns a new DialogFactory on every call; nothing is cached.
     */
    public DialogFactory getDialogFactory() {
        return new DialogFactory();
    }

    public navigation.Navigator getNavigator() {
        return navigation.Navigator.INSTANCE;
    }

    /**
     * getNavigationController, getRouter and the session objects all reach accounts through this
     * call on storage.
     */
    public AccountAuthorizer getAccounts() {
        return this.storage.provideAccounts();
    }

    /** Opens pages that lists link to. */
    public app.main.AppRouter getRouter() {
        // Returns a new router on each call, built over getAccounts().
        return new app.main.AppRouter(getAccounts());
    }

    public AppConfiguration getAppConfiguration() {
        return this.appConfigProvider.get();
    }

    public StatsStore getAnalyticsService() {
        return this.analyticsProvider.get();
    }

    public BillingManager getBillingService() {
        return this.billingProvider.get();
    }

    public BookmarkStore getBookmarks() {
        return this.bookmarkProvider.get();
    }

    /** The articles read in this run. */
    public final app.reading.ReadingHistory readingHistory = new app.reading.ReadingHistory();

    public app.reading.ReadingHistory getReadingHistory() {
        return readingHistory;
    }

    /** A new issue fetch for the activity. */
    public holder.IssueFetchTask createIssueFetchTask(android.app.Activity activity) {
        return new holder.IssueFetchTask(activity);
    }

    public HotSpotHelper getArticleService() {
        return this.issueProvider.get();
    }

    /** Builds the app's dialogs and notifications. */
    public holder.BillingProvider getBillingProvider() {
        // Returns the holder.BillingProvider field, a different object from the BillingManager
        // that getBillingService resolves through billingProvider.
        return billingProviderInstance;
    }

    public final holder.BillingProvider billingProviderInstance = new holder.BillingProvider();

    /** Reports errors the app caught and went on from. */
    public final reporting.ErrorReporter errorReporter = new reporting.ErrorReporter();

    public MyLibraryCatalog getIssueService() {
        return this.catalogProvider.get();
    }

    public ParamsLoader getConfigStore() {
        return this.appConfigStore.get();
    }

    public CustomProfiles getCustomProfiles() {
        return this.customProfilesProvider.get();
    }

    /**
     * getNewspaperProvider, getDatabaseFactory and getCatalogRepository all resolve this same
     * libraryProvider.
     */
    public FilterDatabase getLibraryDatabase() {
        return this.libraryProvider.get();
    }

    public LibraryStore getLibrary() {
        return this.newsProvider.get();
    }

    public JsonFileReader getMediaProfiles() {
        return this.mediaProvider.get();
    }

    public ServiceAuthorizer getOfflineStore() {
        return this.offlineProvider.get();
    }

    public UserSettings getReaderConfig() {
        return this.readerConfigProvider.get();
    }

    public SearchService getSearchService() {
        return this.searchProvider.get();
    }

    public ServiceLookup getServiceManager() {
        return this.serviceProvider.get();
    }

    /** The catalogue repository that NewspaperCatalog loads newspaper lists from. */
    public FilterDatabase getCatalogRepository() {
        return this.libraryProvider.get();
    }

    public AppConfiguration getConfiguration() {
        return this.appConfigProvider.get();
    }

    /** The signed-in user's status, kept for the featured content. */
    public final status.StatusManager statusManager = new status.StatusManager();

    public AccountManager getAccountManager() {
        return this.accountManager;
    }

    public status.StatusManager getStatusManager() {
        return this.statusManager;
    }

    /** The search's stored settings and history. */
    public search.SearchDatabase getSearchSettings() {
        // Shares the lazily made SearchDatabase with getAnalytics, so both getters return one
        // object.
        return getAnalytics();
    }

    /** The offline full-text search over downloaded issues, made on first use. */
    public search.SearchDatabase searchDatabase;

    /**
     * Synchronized on this instance, so concurrent first calls still create a single
     * SearchDatabase, built over the databaseHelper set in the constructor.
     */
    public synchronized search.SearchDatabase getAnalytics() {
        if (searchDatabase == null) {
            searchDatabase = new search.SearchDatabase(this.databaseHelper);
        }
        return searchDatabase;
    }

    /** The current service: whether the user is signed in. */
    public com.evsanor.pressreader.android.core.Service getUserState() {
        // Resolves the service manager on each call, then reads its current service.
        return getServiceManager().getCurrentService();
    }

    public Reachability getStatusProvider() {
        return this.statusProvider.get();
    }

    public TaskRunner getTaskRunner() {
        return this.articleProvider.get();
    }

    public ReaderRequest newPageNavigator(BaseActivity response) {
        // Builds a new OrderHelper through newSessionLogger on each call. billingProvider and
        // catalogProvider are passed as providers, not as values.
        return new ReaderRequest(response, newSessionLogger(response), this.storage.provideAccounts(), this.billingProvider, this.catalogProvider);
    }

    public Context getContext() {
        return this.appContext;
    }

    /**
     * The getters from here to getDeviceAuthorizationManager only delegate to getters above and
     * add no behaviour of their own.
     */
    public AppConfiguration getSettings() {
        return getAppConfiguration();
    }

    public UserSettings getUserSettings() {
        return getReaderConfig();
    }

    public FilterDatabase getNewspaperProvider() {
        return getLibraryDatabase();
    }

    public UserSettings getLibrarySettings() {
        return getUserSettings();
    }

    public FilterDatabase getDatabaseFactory() {
        return getLibraryDatabase();
    }

    public Reachability getServiceReachability() {
        return getStatusProvider();
    }

    public HotSpotHelper getHotzoneController() {
        return getArticleService();
    }

    public ServiceAuthorizer getDeviceAuthorizationManager() {
        return getOfflineStore();
    }

    public ClientConfigRepository getClientConfigRepository() {
        return this.clientConfigRepository;
    }

    public ResourceUrlDownloader getResourceUrlDownloader() {
        return this.resourceUrlDownloader;
    }

    public app.notification.UserNotification dialogs() {
        return this.userNotification;
    }

    public DatabaseProvider getDatabase() {
        return this.databaseHelper;
    }

    public app.auth.Authentication getAuthentication() {
        return this.authentication;
    }

    /** Counts the issue pages the reader has seen, for the custom profiles. */
    public final com.evsanor.pressreader.android.core.analytics.customprofiles.PageViewCounter pageViewCounter = new com.evsanor.pressreader.android.core.analytics.customprofiles.PageViewCounter();
    /** Builds the links of the issues' rich media. */
    public final reader.RichMediaLinks richMedia = new reader.RichMediaLinks();

    public com.evsanor.pressreader.android.core.analytics.customprofiles.PageViewCounter getPageViewCounter() {
        return pageViewCounter;
    }
}
