/*
 * Wires the providers behind seventeen view model keys and exposes a few of them. The constructor
 * stores the parent, dependencies and device utils, derives coreModule from the ContextHolder,
 * then builds providers in dependency order: configuration and credentials; the four book data
 * sources that combine into serviceProvider; settings and analytics; search, publication and
 * download factories; network configuration and output; and finally the filter, timer and hot-spot
 * providers that feed OrderDetailsViewModelFactory. Each key is then paired with its factory in a
 * builder whose map becomes routerMap. The public methods only read fields the constructor filled.
 */
package app.core;

import com.appboy.Appboy;

import java.util.Objects;

import app.account2.AccountViewModel;
import app.account2.SearchPhoneArticleViewHolder;
import app.account2.ViewModelFactory;
import app.analytics.ProviderFactory2;
import app.catalog.DependencyFactory;
import app.catalog.PublicationIndex;
import app.catalog2.CaptionedCardStore;
import app.catalog2.PublicationsSearchFragment;
import app.di.SingletonProvider;
import app.di3.ContextProvider;
import app.library.MyLibraryCatalog;
import app.publications2.HubViewModel;
import app.publications2.PublicationListViewModel;
import app.publications2.PublicationViewModel;
import app.publications2.SearchViewModel;
import app.publications2.SearchViewModel2;
import app.publications2.SearchViewModel2Factory;
import app.publications2.SearchViewModelFactory;
import app.publications2.SettingsViewModel;
import app.ui.DialogUtils;
import books.BooksRepository;
import books.BooksStore;
import bookshelf.BookshelfProviderFactory;
import bookshelf.BookshelfViewModel;
import catalogs.CatalogViewModel;
import clock.Clock;
import clock.ClockFactory;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfilesProviderFactory;
import config.AppConfiguration;
import config.Credentials;
import config.ParamsLoader;
import config.UserSettings;
import config.UserSettingsFactory;
import downloads.DownloadProviderFactory;
import downloads.DownloadsViewModel;
import app.database.FilterDatabase;
import filters.FilterSource;
import app.model.DatabaseProvider;
import holder.HolderProviderFactory;
import holder.LookupFactory;
import app.model.Reachability;
import holder.ReachabilityFactory;
import app.model.ResourceManager;
import app.model.ServiceLookup;
import holder.TimerSource;
import holder.TimerSourceFactory;
import hotspot.HotSpotHelper;
import hotspots.HotSpotHelperFactory;
import imaging.ImageSourceBuilder;
import login.LoginProviderFactory;
import main.MainViewModel;
import mappers.Mapper;
import mappers.MapperFactory;
import navigation.NavigationViewModel;
import navigation.NavigationViewModelFactory;
import network.ServerConfiguration;
import network.ServiceConfig;
import orders.OrderDetailsFragment;
import orders.OrderDetailsViewModelFactory;
import output.OutputStore;
import profiles.ProfilesViewModel;
import providers.LocalProviders;
import resources.ResourceProviderFactory;
import search.SearchController;
import services.ServiceImpl;
import sessions.SessionChecker;
import settings.SettingsStore;
import sharing.ShareViewModel;
import sharing.ShareViewModelFactory;
import datasource.PurchaseRemoteDataSource;
import datasource.LicenseRemoteDataSource;
import datasource.BooksLocalDataSource;
import datasource.BooksRemoteDataSource;
import startup.StartupViewModel;
import startup.StartupViewModelFactory;
import storage.BooksStoreFactory;
import subscriptions.BundleSubscriptionManager;
import subscriptions.ProviderFactory;
import text.TextRepository;

public final class MainComponent implements ComponentRegistry {

    public javax.inject.Provider<SettingsStore> settingsProvider;
    public ContextProvider coreModule;
    public CustomProfilesProviderFactory sessionProvider;
    public CustomProfilesProviderFactory profileProvider;
    public ComponentProvider routerModule;
    public ComponentProvider toolbarModule;
    public javax.inject.Provider<Reachability> storeProvider;
    public javax.inject.Provider<OutputStore> outputProvider;
    public javax.inject.Provider<Credentials> generalInfoProvider;
    public ProviderFactory tokenProvider;
    public MultiProviderFactory menuModule;
    public app.catalog.ProviderFactory navigationModule;
    public final ComponentDependencies dependencies;
    public javax.inject.Provider<Appboy> appboyProvider;
    public javax.inject.Provider<CaptionedCardStore> analyticsProvider;
    public javax.inject.Provider<datasource.BooksRemoteDataSource> searchProvider;
    public RadioProvider searchModule;
    public javax.inject.Provider<datasource.BooksLocalDataSource> libraryProvider;
    public javax.inject.Provider<datasource.LicenseRemoteDataSource> historyProvider;
    public javax.inject.Provider<datasource.PurchaseRemoteDataSource> bookmarkProvider;
    public javax.inject.Provider<BooksRepository> serviceProvider;
    public ReachabilityFactory presenterProvider;
    public BookshelfProviderFactory loaderModule;
    public DownloadProviderFactory listModule;
    public LoginProviderFactory loginModule;
    public ViewModelFactory subscriptionModule;
    public javax.inject.Provider<PublicationsSearchFragment> purchaseProvider;
    public SearchViewModel2Factory dataModule;
    public BookshelfProviderFactory mediaModule;
    public DependencyFactory dispatcherModule;
    public javax.inject.Provider<BooksStore> downloadProvider;
    public javax.inject.Provider<BundleSubscriptionManager> fileProvider;
    public app.publications2.ProviderFactory readerModule;
    public DownloadProviderFactory pageModule;
    public javax.inject.Provider<TextRepository> textProvider;
    public NavigationControllerProvider helperModule;
    public DependencyFactory emptyModule;
    public NavigationControllerProvider sharedModule;
    public javax.inject.Provider<MyLibraryCatalog> accountProvider;
    public javax.inject.Provider<SessionChecker> imageProvider;
    public javax.inject.Provider<AppConfiguration> appConfigProvider;
    public javax.inject.Provider<ServerConfiguration> cacheProvider;
    public javax.inject.Provider<ServiceConfig> serviceConfigProvider;
    public javax.inject.Provider<ServiceImpl> sectionProvider;
    public javax.inject.Provider<Mapper> deviceProvider;
    public javax.inject.Provider<Clock> clockProvider;
    public ResourceProviderFactory urlModule;
    public RequestServiceFactory headerModule;
    public HolderProviderFactory pagesModule;
    public javax.inject.Provider<PublicationIndex> fileModule;
    public javax.inject.Provider<UserSettings> historyModule;
    public javax.inject.Provider<DatabaseProvider> localModule;
    public javax.inject.Provider<FilterSource> remoteModule;
    public javax.inject.Provider<FilterDatabase> repoModule;
    public javax.inject.Provider<ParamsLoader> syncProvider;
    public javax.inject.Provider<HotSpotHelper> workerProvider;
    public javax.inject.Provider<TimerSource> timerProvider;
    public OrderDetailsViewModelFactory viewerModule;
    public final ProviderPair parentComponent;
    public vm.c_2 multibindingMap;
    public javax.inject.Provider<ViewModelProviderFactory> routerMap;
    public final app.device.DeviceUtils adapterModule;
    public AppInfoProvider appInfoModule;
    public javax.inject.Provider<ResourceManager> pagerProvider;

    public MainComponent(ContextHolder contextHolder, app.device.DeviceUtils contextProvider, app.device.DeviceUtils adapterModule,
                         ProviderPair parentComponent, PageControllerModule sharedModule, ComponentDependencies dependencies, DialogUtils toolbarModule,
                         DialogUtils prefsModule, ImageSourceBuilder gridModule,
                         DialogUtils cacheModule) {
        super();
        this.parentComponent = parentComponent;
        this.dependencies = dependencies;
        this.adapterModule = adapterModule;
        // coreModule must exist before any provider below, since most of them take it as their
        // context source.
        this.coreModule = ContextProvider.create(contextHolder);
        this.appConfigProvider = vm.b_2.b(app.analytics.ProviderFactory.ofContext(coreModule));
        // sessionProvider is the factory registered for MainViewModel in the builder at the end.
        this.sessionProvider = new CustomProfilesProviderFactory(coreModule, 2);
        this.pagerProvider = vm.b_2.b(ResourceProviderFactory.create(
                prefsModule,
                coreModule
        ));
        // profileProvider, registered for ProfilesViewModel, is built on pagerProvider, so
        // pagerProvider has to be assigned just before it.
        this.profileProvider = new CustomProfilesProviderFactory(pagerProvider, 1);
        this.generalInfoProvider = vm.b_2.b(app.catalog.ProviderFactory.ofContext(coreModule));
        this.tokenProvider = new ProviderFactory(generalInfoProvider, appConfigProvider, 3);
        // routerModule reads from dependencies, which is why dependencies is stored above; many
        // later factories take routerModule as an input.
        this.routerModule = new ComponentProvider(dependencies, 1);
        this.navigationModule = new app.catalog.ProviderFactory(routerModule, 3);
        this.searchProvider = vm.b_2.b(new NavigationControllerProvider(dependencies, 1));
        this.searchModule = new RadioProvider(dependencies, 0);
        // libraryProvider takes searchModule, so searchModule must be created on the line before.
        this.libraryProvider = vm.b_2.b(new ProviderSwitch(dependencies, searchModule, 4));
        this.historyProvider = vm.b_2.b(new AppInfoProvider(dependencies, 0));
        this.bookmarkProvider = vm.b_2.b(new DataSourceProvider(dependencies, 0));
        // serviceProvider combines the four book data sources assigned just above; Java passes the
        // fields' current values, so moving this earlier would pass nulls. It is later returned by
        // getServiceBooksRepository and read by newSearchController.
        this.serviceProvider = vm.b_2.b(
                new LicenseRepositoryProvider(
                        dependencies,
                        searchProvider,
                        libraryProvider,
                        this.historyProvider,
                        this.bookmarkProvider
                )
        );
        // presenterProvider is shared by loaderModule for BookshelfViewModel and listModule for
        // DownloadsViewModel.
        this.presenterProvider = new ReachabilityFactory(this.serviceProvider, routerModule, 2);
        this.loaderModule = new BookshelfProviderFactory(presenterProvider, serviceProvider, 0);
        // appInfoModule comes from the adapterModule parameter and is reused by listModule and
        // viewerModule.
        this.appInfoModule = new AppInfoProvider(adapterModule, 4);
        this.listModule = new DownloadProviderFactory(serviceProvider, presenterProvider, appInfoModule, 0);
        // settingsProvider uses prefsModule, the same DialogUtils that feeds pagerProvider.
        this.settingsProvider = vm.b_2.b(new ReachabilityFactory(prefsModule, coreModule));
        this.appboyProvider = vm.b_2.b(new ProviderSwitch(cacheModule, coreModule, 2));
        // analyticsProvider needs appboyProvider from the line above; it feeds subscriptionModule.
        this.analyticsProvider = vm.b_2.b(new SearchPhoneArticleViewHolder(
                appboyProvider,
                SingletonProvider.Holder.INSTANCE,
                1
        ));
        // The parameter sharedModule, a PageControllerModule, shadows the field of the same name,
        // so here the unqualified name means the parameter; later uses go through
        // this.sharedModule.
        this.sharedModule = new NavigationControllerProvider(sharedModule, 0);
        this.accountProvider = vm.b_2.b(DependencyFactory.forPublicationProvider(routerModule));
        // loginModule combines configuration, this.sharedModule and accountProvider, and is passed
        // only to subscriptionModule.
        this.loginModule = new LoginProviderFactory(appConfigProvider, this.sharedModule, accountProvider, 0);
        // subscriptionModule is the factory registered for SettingsViewModel and needs the login,
        // settings and analytics providers built above.
        this.subscriptionModule = new ViewModelFactory(
                appConfigProvider,
                serviceProvider,
                pagerProvider,
                settingsProvider,
                analyticsProvider,
                loginModule,
                1);
        // gridModule feeds both purchaseProvider and helperModule, which reach SearchViewModel2
        // and app.feed2.SearchViewModel respectively.
        this.purchaseProvider = vm.b_2.b(new ServiceProvider(gridModule, appConfigProvider, 0));
        this.dataModule = new SearchViewModel2Factory(purchaseProvider, serviceProvider, appConfigProvider, pagerProvider);
        this.helperModule = new NavigationControllerProvider(gridModule, 2);
        this.mediaModule = new BookshelfProviderFactory(helperModule, appConfigProvider, 1);
        this.dispatcherModule = new DependencyFactory(pagerProvider, 3);
        // downloadProvider comes before fileProvider, which wraps it and is then passed to
        // readerModule for PublicationViewModel.
        this.downloadProvider = vm.b_2.b(new BooksStoreFactory(contextHolder, coreModule, routerModule));
        this.fileProvider = vm.b_2
                .b(ProviderFactory.createFirst(coreModule, downloadProvider));
        this.readerModule = new app.publications2.ProviderFactory(fileProvider, pagerProvider, appConfigProvider, routerModule, 0);
        this.pageModule = new DownloadProviderFactory(serviceProvider, pagerProvider, appConfigProvider, 2);

        // textProvider feeds storeProvider, which later goes to workerProvider and viewerModule.
        this.textProvider = vm.b_2.b(LocalProviders.createTextRepository(appConfigProvider));
        this.storeProvider = vm.b_2
                .b(
                        ReachabilityFactory.create(
                                textProvider,
                                routerModule
                        )
                );
        this.imageProvider = vm.b_2.b(AppInfoProvider.create(contextHolder));

        // ServiceProviderFactory.create selects kind 2: the first get creates the process-wide
        // ServerConfiguration and later gets return that same instance, the one
        // ServiceComponent.profileProvider also reads.
        this.cacheProvider = vm.b_2
                .b(ServiceProviderFactory.create(contextHolder, coreModule));
        // serviceConfigProvider needs imageProvider and cacheProvider, so both are assigned first;
        // it then feeds sectionProvider and headerModule.
        this.serviceConfigProvider = vm.b_2.b(new ServiceConfigProvider(contextHolder,
                coreModule, imageProvider, cacheProvider));

        this.sectionProvider = vm.b_2.b(app.analytics.ProviderFactory
                .ofEventSource(serviceConfigProvider));
        this.deviceProvider = vm.b_2.b(MapperFactory.InstanceHolder.INSTANCE);
        // contextProvider here is the DeviceUtils parameter, not a Context provider.
        this.urlModule =
                ResourceProviderFactory.createForDevice(contextProvider, routerModule);
        this.clockProvider = vm.b_2.b(ClockFactory.InstanceHolder.INSTANCE);
        // outputProvider draws on section, mapper, URL, clock and configuration providers, and all
        // five must be assigned above it.
        this.outputProvider = vm.b_2.b(LookupFactory.createOutputStore(sectionProvider, deviceProvider, urlModule, clockProvider, appConfigProvider));

        // Here the unqualified toolbarModule is the DialogUtils parameter. create selects kind 1,
        // so each get builds a PlaybackController from coreModule's Context, and the DialogUtils
        // is stored but not read.
        this.menuModule = MultiProviderFactory.create(toolbarModule, coreModule);
        // headerModule builds a new GeneralInfoService on every get, from configuration, context,
        // credentials and serviceConfigProvider.
        this.headerModule = RequestServiceFactory.create(contextHolder, appConfigProvider, coreModule, generalInfoProvider, serviceConfigProvider);
        // The field toolbarModule is assigned from the parameter of the same name; from here on
        // this.toolbarModule must be written to reach the ComponentProvider.
        this.toolbarModule = ComponentProvider.create(toolbarModule);
        // pagesModule gets the ComponentProvider field, not the DialogUtils parameter, and
        // headerModule from two lines up.
        this.pagesModule = new HolderProviderFactory(contextHolder, headerModule, this.toolbarModule);
        this.emptyModule = DependencyFactory.forContextProvider(coreModule);
        this.fileModule = vm.b_2.b(app.catalog.ProviderFactory.ofIndex(emptyModule));

        // Built the same way as AppComponent.trackerProvider, but as this component's own
        // provider.
        this.historyModule = vm.b_2.b(UserSettingsFactory.create(
                coreModule,
                appConfigProvider,
                generalInfoProvider
        ));
        // localModule depends on historyModule and, in turn, feeds remoteModule and then
        // repoModule.
        this.localModule = vm.b_2.b(HolderProviderFactory.createDatabaseProvider(
                coreModule,
                historyModule,
                generalInfoProvider,
                appConfigProvider
        ));
        this.remoteModule = vm.b_2.b(LocalProviders.createFilterSource(localModule));
        // repoModule needs routerModule, fileModule, configuration and remoteModule, and is one of
        // viewerModule's inputs.
        this.repoModule = vm.b_2.b(HolderProviderFactory.createFilterDatabase(
                routerModule,
                fileModule,
                appConfigProvider,
                remoteModule));
        this.timerProvider = vm.b_2.b(TimerSourceFactory.InstanceHolder.INSTANCE);
        this.syncProvider = vm.b_2.b(ProviderFactory.createSecond(coreModule, routerModule));
        // workerProvider combines the reachability, configuration, settings, timer and sync
        // providers assigned above.
        this.workerProvider = vm.b_2.b(HotSpotHelperFactory.create(coreModule,
                storeProvider,
                appConfigProvider,
                historyModule,
                timerProvider,
                syncProvider
        ));
        // viewerModule gathers ten earlier inputs and is registered under the OrderDetailsFragment
        // key.
        this.viewerModule = new OrderDetailsViewModelFactory(storeProvider,
                routerModule,
                outputProvider,
                menuModule,
                pagesModule,
                repoModule,
                workerProvider,
                appInfoModule,
                appConfigProvider,
                historyModule);


        // The capacity 17 equals the number of entries added below.
        vm.c_2.b_2 builder = new vm.c_2.b_2<>(17);
        builder.b(MainViewModel.class, sessionProvider);
        builder.b(StartupViewModel.class, StartupViewModelFactory.InstanceHolder.INSTANCE);
        builder.b(ProfilesViewModel.class, profileProvider);
        builder.b(NavigationViewModel.class, NavigationViewModelFactory.InstanceHolder.INSTANCE);
        builder.b(AccountViewModel.class, tokenProvider);
        builder.b(ShareViewModel.class, ShareViewModelFactory.InstanceHolder.INSTANCE);
        builder.b(CatalogViewModel.class, navigationModule);
        builder.b(BookshelfViewModel.class, loaderModule);
        builder.b(DownloadsViewModel.class, listModule);
        builder.b(SearchViewModel.class, SearchViewModelFactory.InstanceHolder.INSTANCE);
        builder.b(SettingsViewModel.class, subscriptionModule);
        builder.b(SearchViewModel2.class, dataModule);
        // Written fully qualified because the imported SearchViewModel is
        // app.publications2.SearchViewModel; the two classes are separate keys.
        builder.b(app.feed2.SearchViewModel.class, mediaModule);
        builder.b(HubViewModel.class, dispatcherModule);
        builder.b(PublicationViewModel.class, readerModule);
        builder.b(PublicationListViewModel.class, pageModule);
        builder.b(OrderDetailsFragment.class, viewerModule);

        multibindingMap = builder.a();
        // routerMap is what getSharedViewModelFactory hands out.
        this.routerMap = vm.b_2.b(ProviderFactory2.ofMapProvider(multibindingMap));
    }

    public final SearchController newSearchController() {
        // Each call asks serviceProvider for a repository, and then reads storage from
        // dependencies.
        BooksRepository books = serviceProvider.get();
        ServiceLookup storage = dependencies.storage;
        // A null storage throws NullPointerException with this message before any controller is
        // built.
        Objects.requireNonNull(storage, "Cannot return null from a non-@Nullable @Provides method");
        return new SearchController(books, storage);
    }

    /** The view model factory that the screens of the main activity share. */
    public final javax.inject.Provider<ViewModelProviderFactory> getSharedViewModelFactory() {
        return routerMap;
    }

    public final javax.inject.Provider<BooksRepository> getServiceBooksRepository() {
        // Returns the provider itself, so the caller decides when get runs.
        return serviceProvider;
    }

    public final yf.OpenBookHelper openBookHelper() {
        // A new helper is created on every call; nothing is kept.
        return new yf.OpenBookHelper();
    }
}
