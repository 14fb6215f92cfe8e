package datasource;

import app.model.ServiceLookup;
import config.Credentials;

/**
 * The server's record of the user's book licences.
 */
public final class LicenseRemoteDataSource {
    public final ServiceLookup serviceLookup;
    public final Credentials credentials;

    public LicenseRemoteDataSource(ServiceLookup serviceLookup, Credentials credentials) {
        this.serviceLookup = serviceLookup;
        this.credentials = credentials;
    }
}
