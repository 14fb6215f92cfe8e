package app.startup;

import app.clientconfig.ClientConfigRepository;
import config.AppConfiguration;

/**
 * The app configuration together with the client configuration repository.
 */
public final class ConfigBundle {
    public final AppConfiguration appConfiguration;
    public final ClientConfigRepository clientConfigRepository;

    public ConfigBundle(AppConfiguration appConfiguration, ClientConfigRepository clientConfigRepository) {
        this.appConfiguration = appConfiguration;
        this.clientConfigRepository = clientConfigRepository;
    }
}
