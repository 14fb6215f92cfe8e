package analytics;

import account.AccountState;
import app.core.SessionStore;

/**
 * Makes the account state from the session store.
 */
public final class ProviderFactory implements jo.a_2<AccountState> {

    public final jo.a_2 sessionStoreProvider;

    public ProviderFactory(jo.a_2 sessionStoreProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
    }

    public static ProviderFactory ofSessionStore(jo.a_2 sessionStoreProvider) {
        return new ProviderFactory(sessionStoreProvider);
    }

    @Override
    public AccountState get() {
        return new AccountState((SessionStore) sessionStoreProvider.get());
    }
}
