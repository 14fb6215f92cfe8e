package login;

import app.library.MyLibraryCatalog;
import app.storage.Storage;
import config.AppConfiguration;
import transitions.AccountAuthorizer;

/**
 * Builds a new Storage for the settings screen's sign-in on each get() call.
 */
public final class LoginProviderFactory implements javax.inject.Provider {
    public final javax.inject.Provider appConfigurationProvider;
    public final javax.inject.Provider navigationControllerProvider;
    public final javax.inject.Provider libraryCatalogProvider;
    public final int kind;

    public LoginProviderFactory(javax.inject.Provider appConfigurationProvider, javax.inject.Provider navigationControllerProvider,
                                javax.inject.Provider libraryCatalogProvider, int kind) {
        this.appConfigurationProvider = appConfigurationProvider;
        this.navigationControllerProvider = navigationControllerProvider;
        this.libraryCatalogProvider = libraryCatalogProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new Storage((AppConfiguration) appConfigurationProvider.get(), (AccountAuthorizer) navigationControllerProvider.get(),
                (MyLibraryCatalog) libraryCatalogProvider.get());
    }
}
