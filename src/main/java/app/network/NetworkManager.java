package app.network;

import app.clientconfig.SubscriptionManager;
import app.model.ServiceLookup;

/**
 * The services' subscriptions, loaded over the network.
 */
public final class NetworkManager extends SubscriptionManager {
    public NetworkManager(ServiceLookup serviceProvider) {
        super(serviceProvider);
    }
}
