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
public final class ConnectionProvider implements jo.a_2 {

    public final jo.a_2 first;
    public final jo.a_2 second;
    public final int kind;

    public ConnectionProvider(jo.a_2 first, jo.a_2 second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /**
     * Kind 0: the connectivity checker and the service lookup.
     */
    public static ConnectionProvider create(jo.a_2 connectivityChecker, jo.a_2 serviceLookup) {
        return new ConnectionProvider(connectivityChecker, serviceLookup, 0);
    }

    /**
     * Kind 1: the session store and the app info.
     */
    public static ConnectionProvider forAccount(jo.a_2 sessionStore, jo.a_2 appInfo) {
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
