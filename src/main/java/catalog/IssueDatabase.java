package catalog;

import app.model.DatabaseProvider;

/**
 * Issues stored in the app database.
 */
public final class IssueDatabase {
    public final DatabaseProvider repository;

    public IssueDatabase(DatabaseProvider repository) {
        this.repository = repository;
    }
}
