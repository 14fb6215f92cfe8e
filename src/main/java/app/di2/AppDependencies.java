/*
 * Immutable bundle of user settings, app configuration, credentials, resource downloader, service
 * lookup and client config repository that AppBootstrap passes to the app component as its adapter
 * module.
 */
package app.di2;

import app.activation.ServiceAuthorizer;
import app.clientconfig.ClientConfigRepository;
import config.AppConfiguration;
import config.Credentials;
import config.UserSettings;
import hotspot.HotSpotHelper;
import app.resources.ResourceUrlDownloader;
import app.model.ServiceLookup;

public final class AppDependencies {

    public final UserSettings userSettings;
    public final AppConfiguration appConfiguration;
    public final Credentials generalInfo;
    public final ResourceUrlDownloader resourceUrlDownloader;
    public final ServiceLookup serviceManager;
    public final ClientConfigRepository clientConfigRepository;

    /**
     * Callers pass the arguments in this order, with the client config repository last, not in the
     * field order above.
     */
    public AppDependencies(UserSettings userSettings, AppConfiguration appConfiguration, HotSpotHelper hotzoneController,
                           Credentials generalInfo, ResourceUrlDownloader resourceUrlDownloader,
                           ServiceAuthorizer deviceAuthorizationManager, ServiceLookup serviceManager,
                           ClientConfigRepository clientConfigRepository) {
        this.userSettings = userSettings;
        this.appConfiguration = appConfiguration;
        this.generalInfo = generalInfo;
        this.resourceUrlDownloader = resourceUrlDownloader;
        this.serviceManager = serviceManager;
        this.clientConfigRepository = clientConfigRepository;
    }
}
