/*
 * Builds, in its constructor, the provider graph behind seven view model classes. A context
 * provider derived from the ContextHolder feeds configuration, credentials, user settings,
 * database, mapper and service lookup providers, and each later provider takes earlier ones as
 * inputs. Each view model class is then paired with the factory that makes it, and the resulting
 * map is handed to ProviderFactory2 to give routerProvider. Assignment order matters: Java passes
 * each field's current value, so reading a field before it is assigned would pass null.
 */
package app.core;

import app.account2.AccountViewModel;
import app.analytics.ProviderFactory2;
import app.di3.ContextProvider;
import app.ui.DialogUtils;
import catalogs.CatalogViewModel;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfilesProviderFactory;
import config.AppConfiguration;
import config.Credentials;
import config.UserSettings;
import config.UserSettingsFactory;
import app.model.DatabaseProvider;
import holder.HolderProviderFactory;
import holder.LookupFactory;
import app.model.ResourceManager;
import app.model.ServiceLookup;
import main.MainViewModel;
import mappers.Mapper;
import mappers.MapperFactory;
import navigation.NavigationViewModel;
import navigation.NavigationViewModelFactory;
import profiles.ProfilesViewModel;
import resources.ResourceProviderFactory;
import sharing.ShareViewModel;
import sharing.ShareViewModelFactory;
import startup.StartupViewModel;
import startup.StartupViewModelFactory;

public final class AppComponent implements CoreComponent {

    public ServiceProviderFactory serviceFactory;
    public CustomProfilesProviderFactory customProfiles;
    public subscriptions.ProviderFactory glideHelper;
    public app.catalog.ProviderFactory catalogFactory;
    public vm.c_2 multibindingMap;
    public javax.inject.Provider<ResourceManager> requestProvider;
    public javax.inject.Provider<Credentials> generalInfoProvider;
    public javax.inject.Provider<AppConfiguration> appConfigProvider;
    public javax.inject.Provider<UserSettings> trackerProvider;
    public javax.inject.Provider<DatabaseProvider> apiProvider;
    public javax.inject.Provider<Mapper> mapperProvider;
    public javax.inject.Provider<ServiceLookup> contentProvider;
    public ContextProvider coreModule;
    public javax.inject.Provider<ViewModelProviderFactory> routerProvider;

    public AppComponent(ContextHolder contextHolder, DialogUtils dialogUtils,
                        DialogUtils contextModule2) {
        // coreModule is made first because nearly every factory below takes it as its context
        // source; ServiceProviderFactory kind 1 casts what it yields to Context.
        this.coreModule = ContextProvider.create(contextHolder);
        // Kind 1 builds a new MainViewModel from the Context on each get; dialogUtils is stored as
        // source, which kind 1 does not read.
        this.serviceFactory = new ServiceProviderFactory(dialogUtils, coreModule, 1);

        this.requestProvider = vm.b_2.b(ResourceProviderFactory.create(
                contextModule2,
                coreModule
        ));

        this.customProfiles = new CustomProfilesProviderFactory(requestProvider, 1);
        generalInfoProvider = vm.b_2.b(app.catalog.ProviderFactory.ofContext(coreModule));

        appConfigProvider = vm.b_2.b(app.analytics.ProviderFactory.ofContext(coreModule));

        // glideHelper, the AccountViewModel factory, needs both generalInfoProvider and
        // appConfigProvider, so it follows them.
        glideHelper = new subscriptions.ProviderFactory(generalInfoProvider, appConfigProvider, 3);

        // User settings depend on configuration and credentials, and the database provider below
        // depends on the user settings.
        trackerProvider = vm.b_2
                .b(UserSettingsFactory.create(coreModule, appConfigProvider, generalInfoProvider));
        apiProvider = vm.b_2
                .b(HolderProviderFactory.createDatabaseProvider(coreModule, trackerProvider, generalInfoProvider, appConfigProvider));

        mapperProvider = vm.b_2.b(MapperFactory.InstanceHolder.INSTANCE);
        // contentProvider joins the database, credentials, configuration and mapper providers, and
        // catalogFactory is built on it for CatalogViewModel.
        contentProvider = vm.b_2.b(LookupFactory.createServiceLookup(coreModule, apiProvider, generalInfoProvider, appConfigProvider, mapperProvider));
        catalogFactory = new app.catalog.ProviderFactory(contentProvider, 3);

        // The capacity 7 equals the number of entries added below.
        vm.c_2.b_2 builder = new vm.c_2.b_2<>(7);
        builder.b(MainViewModel.class, serviceFactory);
        builder.b(StartupViewModel.class, StartupViewModelFactory.InstanceHolder.INSTANCE);
        builder.b(ProfilesViewModel.class, customProfiles);
        builder.b(NavigationViewModel.class, NavigationViewModelFactory.InstanceHolder.INSTANCE);
        builder.b(AccountViewModel.class, glideHelper);
        builder.b(ShareViewModel.class, ShareViewModelFactory.InstanceHolder.INSTANCE);
        builder.b(CatalogViewModel.class, catalogFactory);
        this.multibindingMap = builder.a();

        // routerProvider is the only field built from multibindingMap, so a view model class left
        // out of the builder gets no factory through it.
        this.routerProvider = vm.b_2.b(ProviderFactory2.ofMapProvider(multibindingMap));
    }
}
