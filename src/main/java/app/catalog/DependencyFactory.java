/*
 * Builds catalog-related objects on demand from one wrapped provider. Each get() asks the provider
 * for its dependency, casts it to the type the chosen branch expects, and returns a new instance,
 * so repeated calls do not share an object. The static factories fix the type at construction.
 */
package app.catalog;

import android.content.Context;

import network.ServiceConfig;
import app.sync.PremiumService;
import app.library.MyLibraryCatalog;
import javax.inject.Provider;
import app.publications2.HubViewModel;
import app.model.ResourceManager;
import app.model.ServiceLookup;
import repository.PageCache;
import scheduler.SchedulerKey;

public final class DependencyFactory implements Provider {
    public final int type;
    public final Provider provider;

    public DependencyFactory(Provider provider, int type) {
        this.type = type;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Any type outside 0 to 3 falls to the default branch, so an unexpected type yields a
        // SchedulerKey.
        switch (this.type) {
            case 0:
                return new CatalogStorage((Context) this.provider.get());
            case 1:
                return new MyLibraryCatalog((ServiceLookup) this.provider.get());
            case 2:
                return new PremiumService((ServiceConfig) this.provider.get());
            case 3:
                return new HubViewModel((ResourceManager) this.provider.get());
            default:
                return new SchedulerKey((PageCache) this.provider.get());
        }
    }

    /**
     * Type 0: the provider must supply a Context, which is used to build CatalogStorage.
     */
    public static DependencyFactory forContextProvider(Provider provider) {
        return new DependencyFactory(provider, 0);
    }

    /**
     * Type 1: the provider must supply a ServiceLookup, which is used to build MyLibraryCatalog.
     */
    public static DependencyFactory forPublicationProvider(Provider provider) {
        return new DependencyFactory(provider, 1);
    }

    /**
     * Same as forPublicationProvider, so the result builds MyLibraryCatalog from a ServiceLookup.
     */
    public static DependencyFactory create(Provider provider) {
        return forPublicationProvider(provider);
    }
}
