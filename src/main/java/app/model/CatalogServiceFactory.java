package app.model;

import app.sync.CatalogService;
import appinfo.AppInfo;
import network.ServiceConfig;
import javax.inject.Provider;

/**
 * Builds a new CatalogService on each get() call.
 */
public final class CatalogServiceFactory implements Provider {
    public final Provider serviceConfigProvider;
    public final Provider appInfoProvider;

    public CatalogServiceFactory(Provider serviceConfigProvider, Provider appInfoProvider) {
        this.serviceConfigProvider = serviceConfigProvider;
        this.appInfoProvider = appInfoProvider;
    }

    public static CatalogServiceFactory create(Provider serviceConfigProvider, Provider appInfoProvider) {
        return new CatalogServiceFactory(serviceConfigProvider, appInfoProvider);
    }

    @Override
    public final Object get() {
        return new CatalogService((ServiceConfig) serviceConfigProvider.get(), (AppInfo) appInfoProvider.get());
    }
}
