package app.auth;

/**
 * The app info that authProvider gives to the service configuration.
 */
public final class AuthService {
}
