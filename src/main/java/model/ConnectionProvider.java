package model;

import account.AccountManager;
import app.core.SessionStore;
import app.catalog3.ConnectivityChecker;
import app.model.Reachability;
import app.model.ServiceLookup;
import appinfo.AppInfo;
import holder.Connectivity;

/**
 * One class serves two providers of the app graph; kind picks what get() builds. Kind 0 makes the
 * reachability of the services, kind 1 the account manager over the session store and app info.
 */
public final class ConnectionProvider implements javax.inject.Provider {

    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final int kind;

    public ConnectionProvider(javax.inject.Provider first, javax.inject.Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /**
     * Kind 0: the connectivity checker and the service lookup.
     */
    public static ConnectionProvider create(javax.inject.Provider connectivityChecker, javax.inject.Provider serviceLookup) {
        return new ConnectionProvider(connectivityChecker, serviceLookup, 0);
    }

    /**
     * Kind 1: the session store and the app info.
     */
    public static ConnectionProvider forAccount(javax.inject.Provider sessionStore, javax.inject.Provider appInfo) {
        return new ConnectionProvider(sessionStore, appInfo, 1);
    }

    @Override
    public Object get() {
        if (kind == 0) {
            // The context is the one Connectivity was given at startup, before the app graph.
            return new Reachability(Connectivity.context, (ConnectivityChecker) first.get(), (ServiceLookup) second.get());
        }
        return new AccountManager((SessionStore) first.get(), (AppInfo) second.get());
    }
}
