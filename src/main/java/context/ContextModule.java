package context;

import session.SessionManager;
import transitions.AccountAuthorizer;

/**
 * DI module holding the session manager and the navigation controller that the graphs provide.
 */
public final class ContextModule {
    public SessionManager sessionManager;
    public AccountAuthorizer navigationController;
}
