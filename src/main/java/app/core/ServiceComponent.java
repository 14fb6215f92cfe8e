/*
 * Builds, in its constructor, the providers needed for an ImageRequestHelper. A context provider
 * from the ContextHolder yields app configuration, a session checker and the shared server
 * configuration; the last two, with the context, form a ServiceConfig. The glide manager gives an
 * ItemHolder, and the image module joins these in helperProvider. Fields are set once, in
 * dependency order.
 */
package app.core;

import app.analytics.ProviderFactory;
import app.di3.ContextProvider;
import config.AppConfiguration;
import downloads.DownloadProviderFactory;
import imagerequests.ImageRequestHelper;
import images.ImageModule;
import model.holder.ItemHolder;
import network.ServerConfiguration;
import network.ServiceConfig;
import sessions.SessionChecker;

public final class ServiceComponent implements ComponentHolder {

    public javax.inject.Provider<ServerConfiguration> profileProvider;
    public javax.inject.Provider<SessionChecker> sessionProvider;
    public javax.inject.Provider<ImageRequestHelper> helperProvider;
    public javax.inject.Provider<ServiceConfig> requestProvider;
    public javax.inject.Provider<AppConfiguration> appConfigProvider;
    public javax.inject.Provider<ItemHolder> managerProvider;
    public ContextProvider coreModule;

    public ServiceComponent(ContextHolder contextHolder, ImageModule imageModule,
                            com.bumptech.glide.manager.b_2 glideManager) {
        this.coreModule = ContextProvider.create(contextHolder);
        this.appConfigProvider = vm.b_2.b(ProviderFactory.ofContext(coreModule));
        this.sessionProvider = vm.b_2.b(AppInfoProvider.create(contextHolder));
        // ServiceProviderFactory.create selects kind 2, so this returns the same
        // ServerConfiguration instance that MainComponent.cacheProvider reads.
        this.profileProvider = vm.b_2.b(ServiceProviderFactory.create(contextHolder, coreModule));

        // requestProvider reads sessionProvider and profileProvider, so both must be assigned
        // above it; otherwise null would be passed.
        this.requestProvider = vm.b_2.b(new ServiceConfigProvider(contextHolder, coreModule, sessionProvider, profileProvider));
        this.managerProvider = vm.b_2.b(new ComponentProvider(glideManager, 4));
        // Built last because it needs requestProvider and managerProvider.
        this.helperProvider = vm.b_2.b(new DownloadProviderFactory(imageModule, requestProvider, managerProvider));
    }
}
