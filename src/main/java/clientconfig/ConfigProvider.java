package clientconfig;

import app.clientconfig.ClientConfigRepository;

/**
 * Gives the trackers the client configuration that the repository holds.
 */
public class ConfigProvider {
    public final ClientConfigRepository repository;

    public ConfigProvider(ClientConfigRepository repository) {
        this.repository = repository;
    }
}
