/*
 * Wires the app's dependency graph at startup inside one constructor. It builds the service
 * locator, picks local or remote startup and account managers by the kym flag, seeds config files
 * from the assets, registers providers on the client config repository and sets up Piano ID, then
 * builds several component graphs and parks most of them in static holders. One ProviderPair, the
 * locator's context holder and one startup object are shared by those graphs. The steps run in a
 * fixed order because later ones read what earlier ones stored on the locator. The final
 * app.di2.AppComponent is kept in the component field and reached statically through the accessor.
 */
package app.di2;

import app.accountmerge.MergeListener;
import transitions.AccountAuthorizer;
import app.ads.AdsRepository;
import app.analytics.AnalyticsTracker;
import app.availability.Availability;
import app.cache.CacheModule;
import app.cache.CacheModuleBuilder;
import app.cache.Registry;
import app.database.FilterDatabase;
import app.checks.BuilderChecks;
import app.clientconfig.ClientConfigRepository;
import app.clientconfig.SubscriptionManager;
import config.AppConfiguration;
import app.config.ErrorLogger;
import config.UserSettings;
import app.core.ComponentRegistry;
import app.core.ContextHolder;
import app.core.GlideComponent;
import app.core.GlideComponentBuilder;
import app.core.GlideModuleHolder;
import app.core.MainComponent;
import app.core.MainComponentBuilder;
import app.core.PageControllerModule;
import app.core.ProviderPair;
import app.core.ComponentDependencies;
import app.core.ServiceLocator;
import app.data.Builder;
import app.data.DataComponent;
import app.data.Dependencies;
import app.data.Store;
import app.dates.DateUtils;
import app.di3.AppComponent;
import app.di3.ComponentProvider;
import app.core.ComponentHolder;
import bus.EventBus;
import app.feature.FeatureComponent;
import app.feature.FeatureComponentBuilder;
import app.feature.FeatureComponentHolder;
import app.dispatch2.HomeLoadListener;
import app.http.OkClient;
import app.httplogging.LoggingInterceptor;
import images.ImageModule;
import imaging.ImageSourceBuilder;
import app.json.JsonMapper;
import app.links.Wrapper;
import app.account3.MergeStrategy;
import app.ui.DialogUtils;
import app.modules.PrefsInitializer;
import app.network.NetworkState;
import app.notify.NotificationHelper;
import app.tracking.Params;
import app.piano.PianoIdHolder;
import app.piano.PianoIdRepository;
import app.piano.PianoJsonAdapters;
import app.pianoprofile.ProfileListener;
import app.pianosession.SessionListener;
import app.providers.ContextProvider;
import app.providers.DefaultProvider;
import app.providers.FacebookProvider;
import app.providers.GooglePlayProvider;
import app.providers.TwitterProvider;
import app.reader.ReaderHolder;
import app.registration.ErrorConsumer;
import app.request.ModuleBuilder;
import app.request.ModuleRegistry;
import app.request.RequestModule;
import app.rest.RestAdapter;
import app.restjson.JsonConverterFactory;
import app.model.Reachability;
import app.model.Resource;
import app.model.ServiceLookup;
import app.model.SubscriptionInfo;
import app.serviceevents.ServiceEvent;
import app.startup.AccountManager;
import app.startup.ConfigBundle;
import app.startup.ExtendedAccountManager;
import app.startup.LocalStartup;
import app.startup.RemoteStartup;
import app.startup.StartupDependencies;
import app.sync.SyncScheduler;
import app.slots.Slot;
import app.analytics.Tracker;
import app.device.DeviceUtils;
import app.activation.ServiceAuthorizer;
import config.Credentials;
import hotspot.HotSpotHelper;
import app.resources.ResourceUrlDownloader;

import android.content.Context;
import android.text.TextUtils;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.fragment.kym.KymWebLinkExtender;

import io.piano.android.id.models.PianoIdApi;

import java.util.Objects;

public final class AppBootstrap {

    /**
     * Set only at the very end of the constructor, so it exists only if every earlier step
     * finished without throwing.
     */
    public final app.di2.AppComponent component;
    public static AppBootstrap instance;
    /**
     * Static entry point that reads the component through the static instance field rather than
     * holding it itself.
     */
    public static final ComponentAccessor accessor = new ComponentAccessor();

    /**
     * Any failure aborts the whole bootstrap: an IOException while seeding asset files surfaces as
     * UncheckedIOException, and a locator that lacks a scope or context holder fails at the
     * Objects.requireNonNull checks.
     */
    public AppBootstrap(Context context, Params params) {
        new PrefsInitializer(context, 1);
        // This single pair is handed to the locator and later to the data, main and app
        // components, so all of them share the same two slots.
        final ProviderPair dispatch = new ProviderPair(new Slot(), new Slot());

        // The locator is created first because nearly every later step reads from it or stores
        // into it.
        final ServiceLocator serviceLocator = ServiceLocator.createInstance(context, dispatch);
        ErrorLogger errorLogger = serviceLocator.errorLoggerProvider.get();
        // The listener receives the logger too and is subscribed to the logger's own event source.
        errorLogger.logSource.events.subscribe(new HomeLoadListener(errorLogger, 10));

        AppConfiguration appConfiguration = serviceLocator.getAppConfiguration();
        ServiceLookup serviceManager = serviceLocator.getServiceManager();
        FilterDatabase dbFactory = serviceLocator.getNewspaperProvider();
        Reachability reachability = serviceLocator.getServiceReachability();
        // The bundle pairs the app configuration with the client config repository for the startup
        // dependencies below.
        ConfigBundle config = new ConfigBundle(serviceLocator.getAppConfiguration(), serviceLocator.getClientConfigRepository());
        StartupDependencies core = new StartupDependencies(context, appConfiguration, serviceManager, dbFactory, reachability, config);
        // The cast requires core.config to hold an AppConfiguration; anything else throws
        // ClassCastException.
        AppConfiguration startupConfig = (AppConfiguration) core.config;
        // With kym.enabled the remote variant is built, which also takes a Wrapper around the
        // service lookup and the newspaper provider; otherwise the plain LocalStartup is used.
        // Either way the result is typed as LocalStartup.
        LocalStartup startup = startupConfig.kym.enabled
                ? new RemoteStartup((Context) core.context, startupConfig, new Wrapper((ServiceLookup) core.serviceProvider), (FilterDatabase) core.newspaperProvider, (ServiceLookup) core.serviceProvider, (Reachability) core.serviceReachability, (NetworkState) core.networkState)
                : new LocalStartup((Context) core.context, startupConfig, (ServiceLookup) core.serviceProvider, (Reachability) core.serviceReachability, (NetworkState) core.networkState);
        // Stored before getAccounts is read back below for the account pair and the dependency
        // bundles, so this assignment must stay ahead of them.
        serviceLocator.accountsHolder.accounts = startup;
        // The locator's graph got its own page controller module in place of the accounts module.
        serviceLocator.graph.pageControllerModule.navigationController = startup;

        // Defaults fill only the modules a fresh builder left null; the context holder is checked
        // first so a missing one fails before the request module is installed.
        ModuleBuilder moduleBuilder = new ModuleBuilder();
        Objects.requireNonNull(serviceLocator.contextHolder);
        if (moduleBuilder.cacheModule == null) {
            moduleBuilder.cacheModule = new DialogUtils();
        }
        if (moduleBuilder.prefsModule == null) {
            moduleBuilder.prefsModule = new DialogUtils();
        }
        ModuleRegistry.Holder.component = new RequestModule(serviceLocator.contextHolder, moduleBuilder.cacheModule, moduleBuilder.prefsModule);

        // The pair carries the configuration in a and the accounts object in b; both are cast back
        // out just below, so getAccounts must return a LocalStartup.
        androidx.appcompat.widget.h_2 accountsPair = new androidx.appcompat.widget.h_2(serviceLocator.getAppConfiguration(), (LocalStartup) serviceLocator.getAccounts());
        AppConfiguration accountConfig = (AppConfiguration) accountsPair.a;
        // The same kym flag as for startup chooses the extended account manager, keeping the two
        // choices consistent.
        AccountManager accountManager = accountConfig.kym.enabled
                ? new ExtendedAccountManager(accountConfig, (LocalStartup) accountsPair.b)
                : new AccountManager(accountConfig, (LocalStartup) accountsPair.b);
        serviceLocator.accountManager = accountManager;

        serviceLocator.reader = new ReaderHolder();
        serviceLocator.downloadManager = new NotificationHelper(context);

        // Without kym the web link extender is left untouched.
        if (serviceLocator.getAppConfiguration().kym.enabled) {
            serviceLocator.webLinkExtender = new KymWebLinkExtender(context, new Wrapper(serviceLocator.getServiceManager()), serviceLocator.getServiceManager());
        }

        // Each run of this constructor adds another merge listener to the migrations list.
        serviceLocator.accountSettingsMigrations.add(new MergeListener(MergeStrategy.Merge));
        // The ads, params and client files ship in the assets; their readers read them from the
        // app's files, where a copy is placed on the first start.
        for (String name : new String[]{"ads_config.json", "params.xml", "client.json"}) {
            // getFileStreamPath resolves the name inside the app's private files directory.
            java.io.File file = context.getFileStreamPath(name);
            // Copies only when the file is missing, so an existing copy is never overwritten even
            // if the asset changes.
            if (!file.exists()) {
                try (java.io.InputStream in = context.getAssets().open(name)) {
                    // Files.copy would fail on an existing target; the exists check above keeps
                    // that from happening.
                    java.nio.file.Files.copy(in, file.toPath());
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
        }
        // Created after the seeding loop, as are the two loads below, so the copied files are in
        // place when they run.
        serviceLocator.adsRepository = new AdsRepository(context, serviceLocator.getAppConfiguration(), serviceLocator.getServiceManager());
        serviceLocator.getConfigStore().load();
        serviceLocator.getMediaProfiles().load();

        SyncScheduler.scheduleSync(serviceLocator.syncSettings);

        EventBus.instance.forEvent(ServiceEvent.class).observe(new ErrorConsumer(serviceLocator, 29));

        ClientConfigRepository configRepository = serviceLocator.getClientConfigRepository();

        // The Google Play provider is registered only when the availability check returns 0.
        if (Availability.instance.isAvailable(context) == 0) {
            configRepository.register(new GooglePlayProvider());
        }

        // TextUtils.isEmpty is true for both null and an empty string, so a blank app id resource
        // skips the provider.
        String appID = context.getString(R.string.facebook_app_id);
        if (!TextUtils.isEmpty(appID)) {
            configRepository.register(new FacebookProvider());
        }

        if (!TextUtils.isEmpty(context.getString(R.string.twitter_app_id))) {
            configRepository.register(new TwitterProvider(context));
        }

        // These two are registered unconditionally and after any of the conditional providers
        // above.
        configRepository.register(new ContextProvider(context));
        configRepository.register(new DefaultProvider());

        SubscriptionManager subscriptionManager = serviceLocator.networkManager;
        // With no active service nothing is seeded or fetched.
        Service activeService = subscriptionManager.serviceProvider.active();
        if (activeService != null) {
            SubscriptionInfo subscription = activeService.subscriptionInfo;
            if (subscription != null) {
                // A subscription already attached to the service is stored directly as a Loaded
                // resource, so no fetch is needed.
                subscriptionManager.forService(activeService)
                        .set(new Resource.Loaded<>(subscription, false));
            } else {
                // Otherwise the subscription is requested for the active service.
                subscriptionManager.fetch(activeService);
            }
        }

        UserSettings userSettings = serviceLocator.getUserSettings();
        boolean onboardingExperiment = serviceLocator.getAppConfiguration().onboardingExperiment.enabled;
        // Mirrors the onboarding experiment flag into preferences under a fixed key; refresh runs
        // only after this write.
        userSettings.preferences.edit().putBoolean("show_onboarding_experiment_state", onboardingExperiment).apply();
        serviceLocator.getUserSettings().refresh();

        String pianoApi = ServiceLocator.getInstance().getAppConfiguration().pianoConfig.apiUrl;
        String pianoKey = ServiceLocator.getInstance().getAppConfiguration().pianoConfig.apiKey;
        // Piano ID is set up only when both the API URL and key are non-empty; a null value would
        // throw here instead.
        if (!pianoApi.isEmpty() && !pianoKey.isEmpty()) {
            // The Piano ID client is created once and shared through PianoIdHolder
            PianoIdRepository repository = PianoIdHolder.repository;
            // Built only when the holder is still empty, so later runs reuse the first client,
            // mapper and key.
            if (repository == null) {
                OkClient.Builder clientBuilder = new OkClient.Builder();
                LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                // With level NONE the interceptor logs nothing.
                loggingInterceptor.setLevel(LoggingInterceptor.Level.NONE);
                clientBuilder.interceptors.add(loggingInterceptor);
                OkClient client = new OkClient(clientBuilder);
                JsonMapper.Builder mapperBuilder = new JsonMapper.Builder();
                // The Piano adapter factory must be added before the mapper is built from the
                // builder.
                mapperBuilder.add(PianoJsonAdapters.Factory.INSTANCE);
                JsonMapper jsonMapper = new JsonMapper(mapperBuilder);
                RestAdapter.Builder restBuilder = new RestAdapter.Builder();
                restBuilder.callFactory = client;
                restBuilder.baseUrl(pianoApi);
                restBuilder.converterFactories.add(new JsonConverterFactory(jsonMapper));
                // Builds the REST adapter against the configured base URL with the JSON converter
                // and creates the PianoIdApi client from it.
                PianoIdApi api = restBuilder.build().create(PianoIdApi.class);
                repository = new PianoIdRepository(api, jsonMapper, pianoKey);
                PianoIdHolder.repository = repository;
            }
            // Each run registers a fresh session and profile listener pair, even when the
            // repository is reused.
            repository.register(new SessionListener());
            repository.register(new ProfileListener());
        }
        // timerProvider.get() is called here and again for the data dependencies below, once per
        // bundle.
        app.di3.AppDependencies dependenciesConfig = new app.di3.AppDependencies(
                serviceLocator.getUserSettings(),
                serviceLocator.getAppConfiguration(),
                serviceLocator.settingsHolder.settingsProvider,
                serviceLocator.analyticsTracker,
                serviceLocator.getHotzoneController(),
                serviceLocator.generalInfo,
                serviceLocator.getAccounts(),
                serviceLocator.appModule.timerProvider.get(),
                serviceLocator.getResourceUrlDownloader(),
                serviceLocator.getDeviceAuthorizationManager(),
                serviceLocator.getServiceManager(),
                context
        );

        // Installs the di3 component statically so its consumers can reach it without this class.
        ComponentProvider.ComponentHolder.component = new AppComponent(dependenciesConfig);
        // The radio screen's graph, which keeps itself as app.di4.AppComponent.component.
        new app.di4.AppComponent(new modules.AppModule(), serviceLocator.contextHolder, new com.bumptech.glide.manager.b_2(), new pager.ArticlePager());

        GlideComponentBuilder glideBuilder = new GlideComponentBuilder();
        // Fails fast if the locator lacks a network scope or context holder, before the Glide
        // component is installed.
        Objects.requireNonNull(serviceLocator.networkScope);
        Objects.requireNonNull(serviceLocator.contextHolder);
        // Only modules still null on the builder get defaults.
        if (glideBuilder.imageModule == null) {
            glideBuilder.imageModule = new ImageModule();
        }
        if (glideBuilder.glideModule == null) {
            glideBuilder.glideModule = new com.bumptech.glide.manager.b_2();
        }
        GlideModuleHolder.Holder.component = new GlideComponent(serviceLocator.contextHolder, glideBuilder.imageModule, glideBuilder.glideModule);

        FeatureComponentBuilder featureBuilder = new FeatureComponentBuilder();
        featureBuilder.scopeModule = new DeviceUtils();
        Objects.requireNonNull(serviceLocator.contextHolder);
        if (featureBuilder.scopeModule == null) {
            featureBuilder.scopeModule = new DeviceUtils();
        }
        if (featureBuilder.glideModule == null) {
            featureBuilder.glideModule = new com.bumptech.glide.manager.b_2();
        }
        if (featureBuilder.imageModule == null) {
            featureBuilder.imageModule = new ImageModule();
        }
        // Shares the locator's context holder with the other components built here.
        FeatureComponentHolder.Holder.component = new FeatureComponent(featureBuilder.scopeModule, serviceLocator.contextHolder, featureBuilder.glideModule, featureBuilder.imageModule);

        CacheModuleBuilder cacheBuilder = new CacheModuleBuilder();
        Objects.requireNonNull(serviceLocator.contextHolder);
        if (cacheBuilder.dialogModule == null) {
            cacheBuilder.dialogModule = new DialogUtils();
        }
        // The dialog module defaults to a DialogUtils when the builder has none.
        Registry.Holder.component = new CacheModule(serviceLocator.contextHolder, cacheBuilder.dialogModule);

        Builder dataBuilder = new Builder();
        // The same dispatch pair that was given to the locator.
        dataBuilder.providerModule = dispatch;
        Objects.requireNonNull(serviceLocator.contextHolder);
        dataBuilder.contextModule = serviceLocator.contextHolder;
        dataBuilder.dependencies = new Dependencies(
                serviceLocator.getUserSettings(),
                serviceLocator.getAppConfiguration(),
                serviceLocator.analyticsTracker,
                serviceLocator.getHotzoneController(),
                serviceLocator.generalInfo,
                serviceLocator.getAccounts(),
                serviceLocator.appModule.timerProvider.get(),
                serviceLocator.getResourceUrlDownloader(),
                serviceLocator.getDeviceAuthorizationManager(),
                serviceLocator.getServiceManager()
        );
        // The date module is the only data module that gets a default; context, provider and
        // dependencies go through checkRequirement with their expected classes instead.
        if (dataBuilder.dateModule == null) {
            dataBuilder.dateModule = new DateUtils();
        }
        BuilderChecks.checkRequirement(dataBuilder.contextModule, ContextHolder.class);
        BuilderChecks.checkRequirement(dataBuilder.providerModule, ProviderPair.class);
        BuilderChecks.checkRequirement(dataBuilder.dependencies, Dependencies.class);
        // Installed statically in Store.Holder for the data layer's consumers.
        Store.Holder.component = new DataComponent(dataBuilder.dateModule, dataBuilder.contextModule, dataBuilder.providerModule, dataBuilder.dependencies);

        // A separate module instance whose navigationController is the same startup object; it is
        // shared by the main component and the app component below.
        PageControllerModule pageControllerModule = new PageControllerModule();
        pageControllerModule.navigationController = startup;

        MainComponentBuilder mainBuilder = new MainComponentBuilder();
        // The locator's app scope, context holder, module scope and network scope are each checked
        // for null before the main builder is filled.
        Objects.requireNonNull(serviceLocator.appScope);
        mainBuilder.appScope = serviceLocator.appScope;
        Objects.requireNonNull(serviceLocator.contextHolder);
        mainBuilder.contextHolder = serviceLocator.contextHolder;
        mainBuilder.pageControllerModule = pageControllerModule;
        Objects.requireNonNull(serviceLocator.moduleScope);
        Objects.requireNonNull(serviceLocator.networkScope);
        mainBuilder.networkScope = serviceLocator.networkScope;
        mainBuilder.providerPair = dispatch;
        // Bundles the service lookup, credentials, database helper, configuration and user
        // settings for the main component.
        mainBuilder.serviceDependencies = new ComponentDependencies(
                serviceLocator.getServiceManager(),
                serviceLocator.generalInfo,
                serviceLocator.databaseHelper,
                serviceLocator.getAppConfiguration(),
                serviceLocator.getUserSettings()
        );
        BuilderChecks.checkRequirement(mainBuilder.contextHolder, ContextHolder.class);
        // Defaults apply only to fields still null; required fields are passed to checkRequirement
        // instead.
        if (mainBuilder.appScope == null) {
            mainBuilder.appScope = new DeviceUtils();
        }
        if (mainBuilder.networkScope == null) {
            mainBuilder.networkScope = new DeviceUtils();
        }
        BuilderChecks.checkRequirement(mainBuilder.providerPair, ProviderPair.class);
        if (mainBuilder.pageControllerModule == null) {
            mainBuilder.pageControllerModule = new PageControllerModule();
        }
        BuilderChecks.checkRequirement(mainBuilder.serviceDependencies, ComponentDependencies.class);
        if (mainBuilder.cacheModule == null) {
            mainBuilder.cacheModule = new DialogUtils();
        }
        if (mainBuilder.prefsModule == null) {
            mainBuilder.prefsModule = new DialogUtils();
        }
        if (mainBuilder.imageSourceModule == null) {
            mainBuilder.imageSourceModule = new ImageSourceBuilder();
        }
        if (mainBuilder.dialogModule == null) {
            mainBuilder.dialogModule = new DialogUtils();
        }
        // Installed statically in ComponentRegistry.Registry.
        ComponentRegistry.Registry.component = new MainComponent(
                mainBuilder.contextHolder,
                mainBuilder.appScope,
                mainBuilder.networkScope,
                mainBuilder.providerPair,
                mainBuilder.pageControllerModule,
                mainBuilder.serviceDependencies,
                mainBuilder.cacheModule,
                mainBuilder.prefsModule,
                mainBuilder.imageSourceModule,
                mainBuilder.dialogModule
        );

        // Builds this package's app component; AppComponentBuilder and AppDependencies here
        // resolve to app.di2 types, unlike the fully qualified di3 ones above.
        AppComponentBuilder componentBuilder = new AppComponentBuilder();
        Objects.requireNonNull(serviceLocator.appScope);
        componentBuilder.appScope = serviceLocator.appScope;
        Objects.requireNonNull(serviceLocator.contextHolder);
        // The context holder serves as the app module, the shared page controller module as the
        // view module and the dispatch pair as the navigation module.
        componentBuilder.appModule = serviceLocator.contextHolder;
        componentBuilder.viewModule = pageControllerModule;
        Objects.requireNonNull(serviceLocator.moduleScope);
        componentBuilder.navigationModule = dispatch;
        Objects.requireNonNull(serviceLocator.networkScope);
        componentBuilder.networkScope = serviceLocator.networkScope;
        UserSettings componentUserSettings = serviceLocator.getUserSettings();
        ClientConfigRepository clientConfigRepository = serviceLocator.getClientConfigRepository();
        AppConfiguration componentConfiguration = serviceLocator.getAppConfiguration();
        HotSpotHelper hotzoneController = serviceLocator.getHotzoneController();
        Credentials generalInfo = serviceLocator.generalInfo;
        ResourceUrlDownloader resourceUrlDownloader = serviceLocator.getResourceUrlDownloader();
        ServiceAuthorizer deviceAuthorizationManager = serviceLocator.getDeviceAuthorizationManager();
        ServiceLookup componentServiceManager = serviceLocator.getServiceManager();
        // The client config repository is passed last, after the service lookup, to match the
        // constructor's order.
        componentBuilder.adapterModule = new AppDependencies(componentUserSettings, componentConfiguration, hotzoneController,
                generalInfo, resourceUrlDownloader, deviceAuthorizationManager, componentServiceManager, clientConfigRepository);
        if (componentBuilder.appScope == null) {
            componentBuilder.appScope = new DeviceUtils();
        }
        if (componentBuilder.networkScope == null) {
            componentBuilder.networkScope = new DeviceUtils();
        }
        BuilderChecks.checkRequirement(componentBuilder.navigationModule, ProviderPair.class);
        BuilderChecks.checkRequirement(componentBuilder.appModule, ContextHolder.class);
        if (componentBuilder.viewModule == null) {
            componentBuilder.viewModule = new PageControllerModule();
        }
        if (componentBuilder.cacheModule == null) {
            componentBuilder.cacheModule = new DialogUtils();
        }
        if (componentBuilder.prefsModule == null) {
            componentBuilder.prefsModule = new DialogUtils();
        }
        // The adapter module is checked with the same BuilderChecks call used for the other
        // required modules.
        BuilderChecks.checkRequirement(componentBuilder.adapterModule, AppDependencies.class);
        // Assigned last so createUploader below runs on the finished component.
        this.component = new app.di2.AppComponent(
                componentBuilder.appScope,
                componentBuilder.networkScope,
                componentBuilder.navigationModule,
                componentBuilder.appModule,
                componentBuilder.viewModule,
                componentBuilder.cacheModule,
                componentBuilder.prefsModule,
                componentBuilder.adapterModule
        );
        // The ads repository that the screens read from the locator.
        serviceLocator.sessionStore = this.component.createUploader();

        // Each tracker from the params contributes the tracker it creates; an empty list registers
        // none. This runs after all components are in place.
        for (Tracker tracker : params.getTrackers()) {
            serviceLocator.analyticsTracker.registerTracker(tracker.createTracker());
        }
    }

    public static final class ComponentAccessor {
        /**
         * Returns null until the static instance has been set, so callers must handle a null
         * component.
         */
        public final ComponentHolder component() {
            return instance != null
                    ? instance.component
                    : null;
        }
    }
}
