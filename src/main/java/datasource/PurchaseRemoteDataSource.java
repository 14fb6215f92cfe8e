package datasource;

import app.model.ServiceLookup;

/**
 * The server's record of the user's book purchases.
 */
public final class PurchaseRemoteDataSource {
    public final ServiceLookup serviceLookup;

    public PurchaseRemoteDataSource(ServiceLookup serviceLookup) {
        this.serviceLookup = serviceLookup;
    }
}
