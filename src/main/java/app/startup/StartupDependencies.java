package app.startup;

import android.content.Context;

import app.model.Reachability;
import app.model.ServiceLookup;
import app.network.NetworkState;
import config.AppConfiguration;

/**
 * What the startup needs, kept untyped as the bootstrap casts each field back to its type.
 */
public final class StartupDependencies {
    public final Object context;
    public final Object config;
    public final Object serviceProvider;
    public final Object newspaperProvider;
    public final Object serviceReachability;
    public final Object networkState;
    public final ConfigBundle bundle;

    public StartupDependencies(Context context, AppConfiguration config, ServiceLookup serviceProvider,
                               Object newspaperProvider, Reachability serviceReachability, ConfigBundle bundle) {
        this.context = context;
        this.config = config;
        this.serviceProvider = serviceProvider;
        this.newspaperProvider = newspaperProvider;
        this.serviceReachability = serviceReachability;
        this.networkState = new NetworkState(context);
        this.bundle = bundle;
    }
}
