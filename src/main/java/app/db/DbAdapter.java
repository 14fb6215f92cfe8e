package app.db;

import app.model.DatabaseProvider;

/**
 * Access to the app database through its helper.
 */
public class DbAdapter {
    public final DatabaseProvider helper;

    public DbAdapter(DatabaseProvider helper) {
        this.helper = helper;
    }
}
