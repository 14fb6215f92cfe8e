package app.startup;

import android.content.Context;

import app.model.Reachability;
import app.model.ServiceLookup;
import app.network.NetworkState;
import config.AppConfiguration;
import transitions.AccountAuthorizer;

/**
 * The accounts and navigation controller used when kym is off: it works from the local services
 * alone.
 */
public class LocalStartup extends AccountAuthorizer {
    public final Context context;
    public final AppConfiguration configuration;
    public final ServiceLookup serviceManager;
    public final Reachability reachability;
    public final NetworkState networkState;

    public LocalStartup(Context context, AppConfiguration configuration, ServiceLookup serviceManager,
                        Reachability reachability, NetworkState networkState) {
        this.context = context;
        this.configuration = configuration;
        this.serviceManager = serviceManager;
        this.reachability = reachability;
        this.networkState = networkState;
    }
}
