package sessions;

/**
 * Type of the session values that the DI graphs hand to ServiceConfig; AppInfo is the one made.
 */
public interface SessionChecker {
}
