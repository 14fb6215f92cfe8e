package app.core;

import transitions.AccountAuthorizer;

/**
 * Holds the accounts object; AppBootstrap sets it after ServiceLocator is built.
 */
public final class AccountsModule {
    public AccountAuthorizer accounts;

    public AccountAuthorizer provideAccounts() {
        return accounts;
    }
}
