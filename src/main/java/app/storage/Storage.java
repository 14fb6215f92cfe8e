package app.storage;

import app.library.MyLibraryCatalog;
import config.AppConfiguration;
import transitions.AccountAuthorizer;

/**
 * What the settings screen needs for sign-in: the configuration, the navigation controller and the
 * user's library.
 */
public final class Storage {
    public final AppConfiguration appConfiguration;
    public final AccountAuthorizer navigationController;
    public final MyLibraryCatalog libraryCatalog;

    public Storage(AppConfiguration appConfiguration, AccountAuthorizer navigationController, MyLibraryCatalog libraryCatalog) {
        this.appConfiguration = appConfiguration;
        this.navigationController = navigationController;
        this.libraryCatalog = libraryCatalog;
    }
}
