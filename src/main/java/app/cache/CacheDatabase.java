package app.cache;

import app.model.DatabaseProvider;

/**
 * The offline copy of feed articles, kept in the app database's "articles" table by collection id.
 */
public final class CacheDatabase {
    public final DatabaseProvider helper;

    public CacheDatabase(DatabaseProvider helper) {
        this.helper = helper;
    }
}
