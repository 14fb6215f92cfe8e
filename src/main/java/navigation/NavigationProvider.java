package navigation;

import app.library.MyLibraryCatalog;
import app.storage.Storage;
import config.AppConfiguration;
import transitions.AccountAuthorizer;

/**
 * Makes what the settings screen needs for sign-in: the configuration, the navigation controller
 * and the user's library.
 */
public final class NavigationProvider implements jo.a_2<Storage> {

    public final jo.a_2 appConfigurationProvider;
    public final jo.a_2 navigationControllerProvider;
    public final jo.a_2 libraryCatalogProvider;
    public final int kind;

    public NavigationProvider(jo.a_2 appConfigurationProvider, jo.a_2 navigationControllerProvider, jo.a_2 libraryCatalogProvider, int kind) {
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
