/*
 * Holds the storage, titles, database, configuration and settings objects that the provider
 * classes in this package read by kind.
 */
package app.core;

import config.AppConfiguration;
import config.Credentials;
import config.UserSettings;
import app.model.DatabaseProvider;
import app.model.ServiceLookup;

public final class ComponentDependencies {
    public final boolean enabled;
    public final ServiceLookup storage;
    public final Credentials titles;
    public final DatabaseProvider repository;
    public final AppConfiguration appConfiguration;
    public final UserSettings preferences;

    public ComponentDependencies(ServiceLookup storage, Credentials titles, DatabaseProvider repository, AppConfiguration appConfiguration, UserSettings preferences) {
        // Every instance has enabled false, so LicenseRepositoryProvider returns a
        // NoOpLicenseRepository for any object built here.
        this.enabled = false;
        this.storage = storage;
        this.titles = titles;
        this.repository = repository;
        this.appConfiguration = appConfiguration;
        this.preferences = preferences;
    }
}
