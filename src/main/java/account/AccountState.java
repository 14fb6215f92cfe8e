package account;

import app.core.SessionStore;

/**
 * The account state read from the session store.
 */
public final class AccountState {
    public final SessionStore sessionStore;

    public AccountState(SessionStore sessionStore) {
        this.sessionStore = sessionStore;
    }
}
