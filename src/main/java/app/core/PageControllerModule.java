/*
 * Holds a mutable navigation controller that must be set before its getter is called.
 */
package app.core;

import transitions.AccountAuthorizer;

public final class PageControllerModule {
    public AccountAuthorizer navigationController;

    /**
     * A null controller raises a checked Exception, which sneakyThrow rethrows unchanged without
     * it being declared, so callers get an Exception that the compiler does not make them catch.
     */
    public final AccountAuthorizer getNavigationController() {
        try {
            AccountAuthorizer navigationController = this.navigationController;
            if (navigationController == null) {
                throw new Exception("PageControllerModule: navigationController is null");
            }
            return navigationController;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
