package app.model;

import app.downloads.DownloadManager;
import app.pages.Serializer;
import config.AppConfiguration;
import device.TimeSource;
import services.ServiceImpl;
import javax.inject.Provider;

/**
 * Builds a new DownloadManager on each get() call.
 */
public final class DownloadManagerFactory implements Provider {
    public final Provider serviceProvider;
    public final Provider timeSourceProvider;
    public final Provider serviceLookupProvider;
    public final Provider serializerProvider;
    public final Provider appConfigurationProvider;

    public DownloadManagerFactory(Provider serviceProvider, Provider timeSourceProvider, Provider serviceLookupProvider, Provider serializerProvider, Provider appConfigurationProvider) {
        this.serviceProvider = serviceProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.serviceLookupProvider = serviceLookupProvider;
        this.serializerProvider = serializerProvider;
        this.appConfigurationProvider = appConfigurationProvider;
    }

    public static DownloadManagerFactory create(Provider serviceProvider, Provider timeSourceProvider, Provider serviceLookupProvider, Provider serializerProvider, Provider appConfigurationProvider) {
        return new DownloadManagerFactory(serviceProvider, timeSourceProvider, serviceLookupProvider, serializerProvider, appConfigurationProvider);
    }

    @Override
    public final Object get() {
        return new DownloadManager((ServiceImpl) serviceProvider.get(), (TimeSource) timeSourceProvider.get(), (ServiceLookup) serviceLookupProvider.get(), (Serializer) serializerProvider.get(), (AppConfiguration) appConfigurationProvider.get());
    }
}
