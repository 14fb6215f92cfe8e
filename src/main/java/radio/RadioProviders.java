package radio;

import app.catalog3.ConnectivityChecker;
import app.model.DatabaseProvider;
import app.model.Reachability;
import config.AppConfiguration;
import filters.FilterSource;

/**
 * One class serves three providers of the app graph; kind picks what get() builds. Kind 0 makes
 * the radio bridge over the API factory's reachability, kind 1 the connectivity checker, kind 2
 * the issue store, which the newspaper database reads as its filter source.
 */
public final class RadioProviders implements javax.inject.Provider {

    public final javax.inject.Provider provider;
    public final int kind;

    public RadioProviders(javax.inject.Provider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    public static RadioProviders forConnectivity(javax.inject.Provider appConfigurationProvider) {
        return new RadioProviders(appConfigurationProvider, 1);
    }

    public static RadioProviders forIssues(javax.inject.Provider databaseProvider) {
        return new RadioProviders(databaseProvider, 2);
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new RadioBridge((Reachability) provider.get());
            case 1:
                return new ConnectivityChecker((AppConfiguration) provider.get());
            default:
                return new FilterSource((DatabaseProvider) provider.get());
        }
    }
}
