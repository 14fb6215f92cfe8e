package app.startup;

import android.content.Context;

import app.links.Wrapper;
import app.model.Reachability;
import app.model.ServiceLookup;
import app.network.NetworkState;
import config.AppConfiguration;

/**
 * The startup used when kym is on: it adds the link wrapper and the newspaper provider.
 */
public class RemoteStartup extends LocalStartup {
    public final Wrapper linkWrapper;
    public final Object newspaperProvider;

    public RemoteStartup(Context context, AppConfiguration configuration, Wrapper linkWrapper, Object newspaperProvider,
                         ServiceLookup serviceManager, Reachability reachability, NetworkState networkState) {
        super(context, configuration, serviceManager, reachability, networkState);
        this.linkWrapper = linkWrapper;
        this.newspaperProvider = newspaperProvider;
    }
}
