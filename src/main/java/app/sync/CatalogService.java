package app.sync;

import appinfo.AppInfo;
import network.ServiceConfig;

/**
 * The catalog requests, made with the service configuration and the app info.
 */
public final class CatalogService {
    public final ServiceConfig serviceConfig;
    public final AppInfo appInfo;

    public CatalogService(ServiceConfig serviceConfig, AppInfo appInfo) {
        this.serviceConfig = serviceConfig;
        this.appInfo = appInfo;
    }
}
