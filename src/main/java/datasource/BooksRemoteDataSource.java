package datasource;

import app.model.ServiceLookup;

/**
 * The books catalogue on the server, reached through the user's services.
 */
public final class BooksRemoteDataSource {
    public final ServiceLookup serviceLookup;

    public BooksRemoteDataSource(ServiceLookup serviceLookup) {
        this.serviceLookup = serviceLookup;
    }
}
