package navigation;

import app.library.MyLibraryCatalog;
import app.storage.Storage;
import config.AppConfiguration;
import transitions.AccountAuthorizer;

/**
 * Makes what the settings screen needs for sign-in: the configuration, the navigation controller
 * and the user's library.
 */
public final class NavigationProvider implements javax.inject.Provider<Storage> {

    public final javax.inject.Provider appConfigurationProvider;
    public final javax.inject.Provider navigationControllerProvider;
    public final javax.inject.Provider libraryCatalogProvider;
    public final int kind;

    public NavigationProvider(javax.inject.Provider appConfigurationProvider, javax.inject.Provider navigationControllerProvider, javax.inject.Provider libraryCatalogProvider, int kind) {
        this.appConfigurationProvider = appConfigurationProvider;
        this.navigationControllerProvider = navigationControllerProvider;
        this.libraryCatalogProvider = libraryCatalogProvider;
        this.kind = kind;
    }

    @Override
    public Storage get() {
        return new Storage((AppConfiguration) appConfigurationProvider.get(), (AccountAuthorizer) navigationControllerProvider.get(), (MyLibraryCatalog) libraryCatalogProvider.get());
    }
}
