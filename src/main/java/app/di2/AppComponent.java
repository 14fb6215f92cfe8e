/*
 * Builds and holds one object graph for an app area and hands its parts to screens. The
 * constructor creates every provider and module once, in order, from the eight inputs it is given.
 * Most providers are wrapped with CachedProvider.of, and later ones take earlier fields as
 * arguments, so the graph is a chain of fields that read fields set above them. Eight view model
 * classes are bound to their factories in one map. Two more map-backed view model factories are
 * exposed as providers. The inject method and the create methods read these fields on each call to
 * produce ready objects for callers.
 */
package app.di2;

import app.ads.AdsRepository;
import app.ads.AdsManager;
import app.api.ProgressDialogCallback;
import network.ServiceConfig;
import app.auth.AuthService;
import app.catalog.DependencyFactory;
import app.catalog.ProviderFactory;
import app.content.ContentSettings;
import data.JsonFileReader;
import app.core.AppInfoProvider;
import app.core.ComponentProvider;
import app.core.ComponentHolder;
import app.core.ContextHolder;
import app.core.DependencyProvider;
import app.core.ModuleProvider;
import app.core.MultiProviderFactory;
import app.core.PageControllerModule;
import app.core.ProviderPair;
import app.core.ProviderSwitch;
import app.core.RadioProvider;
import app.core.RequestServiceFactory;
import app.core.ScopedProvider;
import app.core.ServiceConfigFactory;
import app.core.ServiceProviderFactory;
import app.core.UserNameListener;
import app.customprofiles.CustomProfileViewModel;
import app.device.DeviceUtils;
import app.di3.ContextProvider;
import app.ui.DialogUtils;
import app.dispatch.DispatchViewModel;
import app.dispatch.DispatcherModule;
import app.downloads.DownloadManager;
import app.downloads.SearchManager;
import app.downloads.SearchManagerFactory;
import app.eventlog.EventLogViewModel;
import app.events.EventModule;
import app.feed.FeedSource;
import app.feed.FeedSourceFactory;
import device.TimeSource;
import app.feed.TimeSourceFactory;
import javax.inject.Provider;
import app.library.MyLibraryCatalog;
import app.library2.LibraryViewModel;
import app.model.CatalogServiceFactory;
import app.model.DownloadManagerFactory;
import app.model.MenuModel;
import app.model.ResourceManager;
import app.model.ServiceLookup;
import app.model.SessionModule;
import app.network.NetworkModule;
import app.notifier.NotifierViewModel;
import storage.OfflineStore;
import app.pages.ImageLoader;
import app.pages.ImageLoaderFactory;
import app.pages.PageLoader;
import app.pages.PageLoaderFactory;
import app.pages.Renderer;
import app.pages.RendererFactory;
import app.pages.Serializer;
import app.pages.SerializerFactory;
import app.profile.ProfileViewModel;
import app.profiles.ProfileListViewModel;
import app.providers.CachedProvider;
import binding.MultiBindingMap;
import app.router.RouterModule;
import app.router.RouterViewModel;
import config.AppConfiguration;
import config.Credentials;
import config.UserSettings;
import app.sync.CatalogService;
import app.sync.PremiumService;
import services.ServiceImpl;
import app.tokens.TokenStore;
import app.tracking.TrackingViewModel;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileFactory;
import subscriptions.BundleSubscriptionManager;

/**
 * Holds the graph as public fields so that factories and screens in other packages can read single
 * providers directly.
 */
public final class AppComponent implements ComponentHolder {
    public final PageControllerModule config;
    public final DeviceUtils scope;
    public final ProviderPair settings;
    public final ContextHolder appContext;
    public Provider<AppConfiguration> sessionProvider;
    public Provider<UserSettings> accountProvider;
    public Provider<ServiceLookup> storeProvider;
    public NetworkModule networkModule;
    public ContextProvider retrofitFactory;
    public Provider<Credentials> cacheProvider;
    public Provider<AuthService> authProvider;
    public Provider<ProgressDialogCallback> clientProvider;
    public Provider<ServiceConfig> apiProvider;
    public RequestServiceFactory repositoryFactory;
    public ComponentProvider preferenceModule;
    public SessionModule sessionModule;
    public Provider<ServiceImpl> syncProvider;
    public Provider<TimeSource> timeProvider;
    public TokenStore tokenStore;
    public Provider<Serializer> serializerProvider;
    public Provider<DownloadManager> downloadProvider;
    public Provider<CatalogService> catalogProvider;
    public Provider<FeedSource> feedProvider;
    public Provider<PageLoader> pageProvider;
    public Provider<ImageLoader> imageProvider;
    public Provider<Renderer> rendererProvider;
    public Provider<SearchManager> searchProvider;
    public MultiProviderFactory tracker;
    public Provider<PremiumService> premiumProvider;
    public Provider<ResourceManager> localeProvider;
    public DispatcherModule dispatcherModule;
    public ProviderFactory profileModule;
    public CustomProfileFactory customProfilesA;
    public app.notifications.ProviderFactory notifierModule;
    public CustomProfileFactory customProfilesB;
    public Provider<ContentSettings> adsProvider;
    public Provider<BundleSubscriptionManager> bookmarkProvider;
    public RouterModule routerModule;
    public Provider<JsonFileReader> logProvider;
    public EventModule eventModule;
    public MultiBindingMap pluginMap;
    public Provider<UserNameListener> pluginsProvider;
    public Provider<OfflineStore> offlineProvider;
    public Provider<MyLibraryCatalog> libraryCatalogProvider;
    public Provider<MenuModel> menuProvider;
    public Provider<androidx.lifecycle.ViewModelProvider.Factory> bundlesViewModelFactoryProvider;
    /** The publications list screen's view model; books are off in this graph, as in the main one. */
    public Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactory;

    /**
     * Fields are read by later steps, so the assignment order is a precondition. If a step moved
     * above a field it reads, that field would still be null when it is passed on.
     */
    public AppComponent(DeviceUtils scope, DeviceUtils scope2, ProviderPair settings, ContextHolder appContext, PageControllerModule config, DialogUtils storageOne, DialogUtils storageTwo, AppDependencies appDependencies) {
        this.config = config;
        // The field takes the second DeviceUtils argument. The first one is used only to build
        // tokenStore further down.
        this.scope = scope2;
        this.settings = settings;
        this.appContext = appContext;
        // These three providers come from appDependencies and are the roots that networkModule and
        // many later modules share.
        this.sessionProvider = CachedProvider.of(new ScopedProvider(appDependencies, 1));
        this.accountProvider = CachedProvider.of(new RadioProvider(appDependencies, 1));
        this.storeProvider = CachedProvider.of(new ComponentProvider(appDependencies, 3));
        this.networkModule = new NetworkModule(this.sessionProvider, this.accountProvider, this.storeProvider, 1);
        this.retrofitFactory = ContextProvider.create(appContext);
        this.cacheProvider = CachedProvider.of(new AppInfoProvider(appDependencies, 3));
        this.authProvider = CachedProvider.of(AppInfoProvider.create(appContext));
        this.clientProvider = CachedProvider.of(ServiceProviderFactory.create(appContext, this.retrofitFactory));
        // The API config provider depends on authProvider and clientProvider, so both must be
        // built first. Each of them, like this one, is built from appContext and retrofitFactory.
        this.apiProvider = CachedProvider.of(new ServiceConfigFactory(appContext, this.retrofitFactory, this.authProvider, this.clientProvider));
        // Combines the session, client factory, cache and API config into one request factory,
        // which sessionModule then consumes.
        this.repositoryFactory = RequestServiceFactory.create(appContext, this.sessionProvider, this.retrofitFactory, this.cacheProvider, this.apiProvider);
        this.preferenceModule = ComponentProvider.create(storageOne);
        this.sessionModule = new SessionModule(appContext, this.repositoryFactory, this.preferenceModule);
        // The event source is built over apiProvider, so any object later drawn from syncProvider
        // shares that provider.
        this.syncProvider = CachedProvider.of(app.analytics.ProviderFactory.ofEventSource(this.apiProvider));
        this.timeProvider = CachedProvider.of(TimeSourceFactory.InstanceHolder.INSTANCE);
        this.tokenStore = TokenStore.create(scope, this.storeProvider);
        this.serializerProvider = CachedProvider.of(SerializerFactory.InstanceHolder.INSTANCE);
        // Download management draws on five earlier providers: sync, time, token store, serializer
        // and session.
        this.downloadProvider = CachedProvider.of(DownloadManagerFactory.create(this.syncProvider, this.timeProvider, this.tokenStore, this.serializerProvider, this.sessionProvider));
        this.catalogProvider = CachedProvider.of(CatalogServiceFactory.create(this.apiProvider, this.authProvider));
        this.feedProvider = CachedProvider.of(FeedSourceFactory.InstanceHolder.INSTANCE);
        this.pageProvider = CachedProvider.of(PageLoaderFactory.InstanceHolder.INSTANCE);
        this.imageProvider = CachedProvider.of(ImageLoaderFactory.InstanceHolder.INSTANCE);
        this.rendererProvider = CachedProvider.of(RendererFactory.InstanceHolder.INSTANCE);
        // Search takes the catalog provider plus four providers built from InstanceHolder
        // singletons.
        this.searchProvider = CachedProvider.of(SearchManagerFactory.create(this.catalogProvider, this.feedProvider, this.pageProvider, this.imageProvider, this.rendererProvider));
        this.tracker = MultiProviderFactory.create(storageOne, this.retrofitFactory);
        this.premiumProvider = CachedProvider.of(new DependencyFactory(this.apiProvider, 2));
        this.localeProvider = CachedProvider.of(TokenStore.resourceManagerFactory(storageTwo, this.retrofitFactory));
        // Takes nine dependencies. Most of them are also handed to routerModule, so both view
        // models see the same provider instances.
        this.dispatcherModule = new DispatcherModule(this.sessionModule, this.downloadProvider, this.searchProvider, this.tracker, this.tokenStore, this.sessionProvider, this.premiumProvider, this.localeProvider, this.accountProvider);
        // These four factories all take localeProvider and differ only by their int argument and
        // class.
        this.profileModule = new ProviderFactory(this.localeProvider, 2);
        this.customProfilesA = new CustomProfileFactory(this.localeProvider, 4);
        this.notifierModule = new app.notifications.ProviderFactory(this.localeProvider, 1);
        this.customProfilesB = new CustomProfileFactory(this.localeProvider, 3);
        // This NetworkModule is a different instance from networkModule and is built through
        // another constructor. Its result feeds bookmarkProvider.
        this.adsProvider = CachedProvider.of(new NetworkModule(appContext, this.retrofitFactory, this.storeProvider));
        this.bookmarkProvider = CachedProvider.of(subscriptions.ProviderFactory.createFirst(this.retrofitFactory, this.adsProvider));
        // Takes the same dependencies as dispatcherModule except sessionModule's position, plus
        // bookmarkProvider.
        this.routerModule = new RouterModule(this.bookmarkProvider, this.localeProvider, this.sessionModule, this.downloadProvider, this.searchProvider, this.tracker, this.tokenStore, this.sessionProvider, this.premiumProvider, this.accountProvider);
        this.logProvider = CachedProvider.of(new ModuleProvider(appDependencies, 4));
        this.eventModule = new EventModule(this.logProvider, this.storeProvider, this.cacheProvider, 1);
        // providers keyed by the class they create
        MultiBindingMap.Builder mapBuilder = new MultiBindingMap.Builder<>(8);
        mapBuilder.put(TrackingViewModel.class, this.networkModule);
        mapBuilder.put(DispatchViewModel.class, this.dispatcherModule);
        mapBuilder.put(ProfileViewModel.class, this.profileModule);
        mapBuilder.put(CustomProfileViewModel.class, this.customProfilesA);
        mapBuilder.put(NotifierViewModel.class, this.notifierModule);
        mapBuilder.put(ProfileListViewModel.class, this.customProfilesB);
        mapBuilder.put(RouterViewModel.class, this.routerModule);
        mapBuilder.put(EventLogViewModel.class, this.eventModule);
        this.pluginMap = mapBuilder.build();
        // The finished map is wrapped once, so every object drawn from pluginsProvider is built
        // over the same eight bindings.
        this.pluginsProvider = CachedProvider.of(app.analytics.ProviderFactory2.ofMapProvider(this.pluginMap));
        this.offlineProvider = CachedProvider.of(new DependencyProvider(appDependencies, 2));
        this.libraryCatalogProvider = CachedProvider.of(DependencyFactory.forPublicationProvider(this.storeProvider));
        this.menuProvider = CachedProvider.of(new MultiProviderFactory(storageTwo, this.retrofitFactory, 0));
        // The payment options screen's view model, made from the providers above.
        app.bundles.ViewModelFactory bundlesFactory = new app.bundles.ViewModelFactory(this.bookmarkProvider::get, this.localeProvider::get,
                config::getNavigationController, this.logProvider::get, app.profile.ProfileRepository::new, this.storeProvider::get,
                () -> new app.catalog3.TrialEligibilityLoader(this.storeProvider.get()), this.sessionProvider::get,
                app.billing.BillingRepository::new, this.accountProvider::get);
        // bundlesFactory is stored as a Provider value, so it must implement Provider. The map
        // holds only the BundlesViewModel binding.
        java.util.Map<Class<?>, Provider<?>> bundlesCreators = new java.util.HashMap<>();
        bundlesCreators.put(app.bundles.BundlesViewModel.class, bundlesFactory);
        // Each get builds a new ViewModelProviderFactory, but all of them share the single
        // bundlesCreators map.
        this.bundlesViewModelFactoryProvider = () -> new app.core.ViewModelProviderFactory(bundlesCreators);
        java.util.Map<Class<?>, Provider<?>> listCreators = new java.util.HashMap<>();
        // The view model is built when the provider is called, not here. At that moment the
        // registry's component must be a MainComponent, or the cast throws ClassCastException.
        listCreators.put(app.publications2.SearchViewModel.class, (Provider<app.publications2.SearchViewModel>) () ->
                new app.publications2.SearchViewModel(((app.core.MainComponent) app.core.ComponentRegistry.Registry.INSTANCE.getComponent()).getServiceBooksRepository().get(),
                        this.localeProvider.get(), this.sessionProvider.get()));
        // Like the bundles provider, each call wraps the same one-entry map in a new factory.
        this.viewModelFactory = () -> new app.core.ViewModelProviderFactory(listCreators);
    }

    /** Gives the multi-RSS home its ads manager and ad slots from this graph. */
    public final void inject(galvevex.home.MultipleRssHomeFragment fragment) {
        // Both fields get new objects on each call, because each create method builds afresh and
        // calls get on the current providers.
        fragment.adsManager = createSearchHelper();
        fragment.adsRepository = createUploader();
    }

    public final AdsRepository createUploader() {
        // Built from the context resolved through appContext plus the session and store values.
        return new AdsRepository(ContextProvider.provide(this.appContext), this.sessionProvider.get(), this.storeProvider.get());
    }

    public final AdsManager createSearchHelper() {
        // ProviderSwitch picks the result from the settings pair and the current session value.
        return ProviderSwitch.selectProvider(this.settings, this.sessionProvider.get());
    }

    public final LibraryViewModel createNetworkClient() {
        // Each call makes a new LibraryViewModel over the library catalog and store providers.
        return new LibraryViewModel(this.libraryCatalogProvider.get(), this.storeProvider.get());
    }
}
