package text;

import config.AppConfiguration;

/**
 * The texts shown per the app's configuration.
 */
public final class TextRepository {
    public final AppConfiguration appConfiguration;

    public TextRepository(AppConfiguration appConfiguration) {
        this.appConfiguration = appConfiguration;
    }
}
