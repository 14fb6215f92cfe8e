package app.auth;

/**
 * Signs in with a token from an outside identity provider (Piano ID), exchanged by the app's
 * server for the app's own sign-in.
 */
public final class ExternalAuthService {
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    private ExternalAuthService() {
    }
}
