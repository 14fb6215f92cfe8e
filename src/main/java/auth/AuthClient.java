package auth;

import config.AppConfiguration;
import config.Credentials;

/**
 * What the app's sign-in requests go with: the device's credentials and the app's settings.
 */
public final class AuthClient {
    public final Credentials credentials;
    public final AppConfiguration configuration;

    public AuthClient(Credentials credentials, AppConfiguration configuration) {
        this.credentials = credentials;
        this.configuration = configuration;
    }
}
