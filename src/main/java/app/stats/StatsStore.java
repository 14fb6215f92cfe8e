package app.stats;

import app.model.DatabaseProvider;

/**
 * Usage statistics kept in the app database.
 */
public final class StatsStore {
    public final DatabaseProvider databaseProvider;

    public StatsStore(DatabaseProvider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }
}
