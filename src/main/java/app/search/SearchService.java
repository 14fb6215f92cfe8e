package app.search;

import app.model.DatabaseProvider;

/**
 * Searches the catalogue stored in the app database.
 */
public final class SearchService {
    public final DatabaseProvider databaseProvider;

    public SearchService(DatabaseProvider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }
}
