package analytics;

import account.AccountState;
import app.core.SessionStore;

/**
 * Makes the account state from the session store.
 */
public final class ProviderFactory implements javax.inject.Provider<AccountState> {

    public final javax.inject.Provider sessionStoreProvider;

    public ProviderFactory(javax.inject.Provider sessionStoreProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
    }

    public static ProviderFactory ofSessionStore(javax.inject.Provider sessionStoreProvider) {
        return new ProviderFactory(sessionStoreProvider);
    }

    @Override
    public AccountState get() {
        return new AccountState((SessionStore) sessionStoreProvider.get());
    }
}
