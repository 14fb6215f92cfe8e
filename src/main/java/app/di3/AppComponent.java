/*
 * Builds the object graph for the settings screen from one AppDependencies and hands its parts to
 * a SettingsFragment. The constructor stores the dependencies and runs initialize. initialize
 * wraps each dependency in a small id-switched provider, wraps each result with ProviderUtils.of,
 * and feeds those into composite objects such as PageRepository, SessionManager and the factories
 * kept in a MultiBindingMap, which in turn backs viewModelFactory. inject reads viewModelFactory,
 * apiClientProvider and downloadManagerHolder, so it relies on initialize having finished, which
 * the constructor ensures.
 */
package app.di3;

import transitions.AccountAuthorizer;
import app.activation.ServiceAuthorizer;
import app.analytics.AnalyticsService;
import app.analytics.ProviderFactory2;
import binding.MultiBindingMap;
import binding.ProviderUtils;
import app.catalog.DependencyFactory;
import config.AppConfiguration;
import config.Credentials;
import config.UserSettings;
import core.CoreProvider;
import app.core.NavigationControllerProvider;
import app.core.ScopedProvider;
import core.ViewModelFactory;
import hotspot.HotSpotHelper;
import subscriptions.SubscriptionsProviderFactory;
import javax.inject.Provider;
import app.library.MyLibraryCatalog;
import app.model.ServiceLookup;
import network.NetworkInfo;
import publications2.ProviderFactory;
import repository.IssueRepository;
import repository.PageCache;
import repository.PageRepository;
import repository.SectionRepository;
import scheduler.SchedulerKey;
import service.ServiceMapper;
import session.SessionManager;
import settings.NavigatorKey;
import stats.AnalyticsKey;
import translation.TranslationRepository;

public final class AppComponent implements ComponentProvider {
    /**
     * Shared source for the id-switched providers built here; each one reads its field of this
     * object when its get runs.
     */
    public final AppDependencies dependencies;

    public Provider<UserSettings> preferencesProvider;
    public Provider<AppConfiguration> settingsProvider;
    public Provider<ServiceLookup> apiClientProvider;
    public Provider<MyLibraryCatalog> cacheStore;
    public Provider<TranslationRepository> translationRepositoryProvider;
    public Provider<Credentials> credentialsProvider;
    public Provider<PageCache> pageRepositoryProvider;
    public Provider<AnalyticsService> accountProviderHolder;
    public Provider<HotSpotHelper> downloadManagerHolder;
    public Provider<IssueRepository> serviceProvider;
    public Provider<ServiceAuthorizer> configProviderHolder;
    public Provider<ServiceMapper> serviceMapperProvider;
    public Provider<NetworkInfo> networkInfoHolder;
    public Provider<SectionRepository> sessionProvider;
    public Provider<ViewModelFactory> viewModelFactory;
    public Provider<AccountAuthorizer> activityTrackerHolder;

    public MultiBindingMap multiBindingMap;
    public ProviderFactory navigator;
    public SubscriptionsProviderFactory analyticsTracker;
    public DependencyFactory scheduler;
    public ProviderFactory2 serviceModule;
    public SessionManager sessionManager;
    public PageRepository pageRepository;

    public AppComponent(final AppDependencies dependencies) {
        this.dependencies = dependencies;
        initialize();
    }

    /**
     * Order matters here: each provider is passed by its current field value, so a field must be
     * set before any later line hands it to a constructor, or that constructor receives null. For
     * example, cacheStore needs apiClientProvider, and pageRepository needs the five providers set
     * just before it.
     */
    private void initialize() {
        // ContextProvider id 1 yields dependencies.preferences; id 0, used for
        // credentialsProvider, yields dependencies.storage.
        this.preferencesProvider = ProviderUtils.of(new ContextProvider(dependencies, 1));
        // PreferencesProvider id 0 yields dependencies.settings, and id 1 yields
        // dependencies.apiClient.
        this.settingsProvider = ProviderUtils.of(new PreferencesProvider(dependencies, 0));
        this.apiClientProvider = ProviderUtils.of(new PreferencesProvider(dependencies, 1));
        this.cacheStore = ProviderUtils.of(DependencyFactory.create(apiClientProvider));
        // StoreProvider id 1 yields dependencies.translationRepository; id 0, used for
        // configProviderHolder, yields dependencies.configProvider.
        this.translationRepositoryProvider = ProviderUtils.of(new StoreProvider(dependencies, 1));
        this.credentialsProvider = ProviderUtils.of(new ContextProvider(dependencies, 0));
        this.pageRepository = new PageRepository(
                preferencesProvider,
                settingsProvider,
                cacheStore,
                translationRepositoryProvider,
                credentialsProvider);
        this.pageRepositoryProvider = ProviderUtils.of(pageRepository);

        // ServiceProvider id 0 yields dependencies.accountProvider; id 1, used for
        // networkInfoHolder, yields dependencies.networkInfo.
        this.accountProviderHolder = ProviderUtils.of(new ServiceProvider(dependencies, 0));
        this.downloadManagerHolder = ProviderUtils.of(new ScopedProvider(dependencies, 3));
        // Built on downloadManagerHolder, which must therefore be assigned first; serviceProvider
        // then wraps this same instance.
        this.serviceModule = new ProviderFactory2(downloadManagerHolder, 4);
        this.serviceProvider = ProviderUtils.of(serviceModule);
        this.configProviderHolder = ProviderUtils.of(new StoreProvider(dependencies, 0));

        this.serviceMapperProvider = ProviderUtils.of(new CoreProvider(dependencies, 5));
        this.networkInfoHolder = ProviderUtils.of(new ServiceProvider(dependencies, 1));
        // Takes five providers that are all set above; sessionProvider wraps this same instance.
        this.sessionManager = new SessionManager(
                preferencesProvider,
                serviceMapperProvider,
                networkInfoHolder,
                configProviderHolder,
                apiClientProvider,
                1);
        this.sessionProvider = ProviderUtils.of(sessionManager);

        // Draws on the page, analytics, issue and section providers, so all four must already be
        // set.
        this.navigator = new ProviderFactory(pageRepositoryProvider,
                accountProviderHolder,
                serviceProvider,
                sessionProvider,
                1);

        this.analyticsTracker = new SubscriptionsProviderFactory(translationRepositoryProvider,
                accountProviderHolder,
                2);

        this.scheduler = new DependencyFactory(pageRepositoryProvider, 4);
        // The map is built only after navigator, analyticsTracker and scheduler exist, since it
        // stores them by key.
        MultiBindingMap.Builder builder = new MultiBindingMap.Builder<>(4);
        builder.put(NavigatorKey.class, navigator);
        // The settings screen's view model is made from the same four providers.
        builder.put(app.settings.SettingsViewModel.class, (Provider) () -> new app.settings.SettingsViewModel(
                pageRepositoryProvider.get(), accountProviderHolder.get(), serviceProvider.get(), sessionProvider.get()));
        builder.put(AnalyticsKey.class, analyticsTracker);
        builder.put(SchedulerKey.class, scheduler);
        this.multiBindingMap = builder.build();
        // Reads the finished map, so it has to follow builder.build().
        this.viewModelFactory = ProviderUtils.of(ProviderFactory2.ofMapProvider(multiBindingMap));
        this.activityTrackerHolder = ProviderUtils.of(new NavigationControllerProvider(dependencies, 5));
    }

    @Override
    public void inject(app.settings.SettingsFragment fragment) {
        // The provider's value is cast to ViewModelProvider.Factory; any other type throws
        // ClassCastException here.
        Object factory = viewModelFactory.get();
        fragment.viewModelProvider = (androidx.lifecycle.ViewModelProvider.Factory) factory;
        // The method reference defers apiClientProvider.get until StorageHelper calls it, instead
        // of fetching the ServiceLookup now.
        fragment.settingsStorageHelper = new storage.StorageHelper(dependencies.context, apiClientProvider::get);
        fragment.offlineHelper = new offline.OfflineHelper(dependencies.context);
        // The fragment's analyticsTracker field receives the HotSpotHelper from
        // downloadManagerHolder, the same provider that serviceModule is built on.
        fragment.analyticsTracker = downloadManagerHolder.get();
    }
}
