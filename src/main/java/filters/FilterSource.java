package filters;

import app.model.DatabaseProvider;

/**
 * The saved filters, read from the database.
 */
public final class FilterSource {
    public final DatabaseProvider databaseProvider;

    public FilterSource(DatabaseProvider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }
}
