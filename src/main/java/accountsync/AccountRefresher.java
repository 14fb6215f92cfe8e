package accountsync;

import app.core.ServiceLocator;

/** Reads the account's services again once they have changed. */
public final class AccountRefresher {

    public void refresh() {
        ServiceLocator.getInstance().getServiceManager().refresh();
    }
}
