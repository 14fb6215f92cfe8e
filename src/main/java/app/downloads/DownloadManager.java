package app.downloads;

import app.model.ServiceLookup;
import app.pages.Serializer;
import config.AppConfiguration;
import device.TimeSource;
import services.ServiceImpl;

/**
 * Downloads through the service, with the time source, the services, the serializer and the app configuration.
 */
public final class DownloadManager {
    public final ServiceImpl service;
    public final TimeSource timeSource;
    public final ServiceLookup serviceLookup;
    public final Serializer serializer;
    public final AppConfiguration appConfiguration;

    public DownloadManager(ServiceImpl service, TimeSource timeSource, ServiceLookup serviceLookup, Serializer serializer, AppConfiguration appConfiguration) {
        this.service = service;
        this.timeSource = timeSource;
        this.serviceLookup = serviceLookup;
        this.serializer = serializer;
        this.appConfiguration = appConfiguration;
    }
}
