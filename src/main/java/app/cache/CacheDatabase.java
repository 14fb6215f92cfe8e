package app.cache;

import app.model.DatabaseProvider;

/**
 * The offline copy of feed articles, kept in the app database's "articles" table by collection id.
 */
public final class CacheDatabase {
    public final DatabaseProvider helper;

    public CacheDatabase(DatabaseProvider helper) {
        this.helper = helper;
        helper.getDatabase().execSQL("CREATE TABLE IF NOT EXISTS articles (article_id TEXT, collection_id TEXT, article_json TEXT,"
                + " PRIMARY KEY (article_id, collection_id))");
    }
}
