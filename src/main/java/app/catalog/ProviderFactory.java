/*
 * Provider that builds a fresh catalog-related object on each get() from the value of one wrapped
 * provider, with kind choosing the product: 0 wraps a CatalogStorage in a PublicationIndex, 1
 * builds Credentials from a Context, 2 builds a ResourceHolder from a ResourceManager, and any
 * other kind returns a new CatalogHelper.
 */
package app.catalog;

import android.content.Context;

import config.Credentials;
import app.helpers.CatalogHelper;
import app.model.ResourceManager;
import app.model.ServiceLookup;
import javax.inject.Provider;
import app.resources.ResourceHolder;

public final class ProviderFactory implements Provider {
    public final int kind;
    public final Provider provider;

    public ProviderFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The wrapped provider must yield the type this kind expects, otherwise the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                Object storage = this.provider.get();
                return new PublicationIndex((CatalogStorage) storage);
            case 1:
                Object context = this.provider.get();
                return new Credentials((Context) context);
            case 2:
                Object resourceManager = this.provider.get();
                return new ResourceHolder((ResourceManager) resourceManager);
            default:
                CatalogHelper catalogHelper = new CatalogHelper();
                // The lookup is resolved but not handed to the helper
                ServiceLookup serviceLookup = (ServiceLookup) this.provider.get();
                return catalogHelper;
        }
    }

    public static ProviderFactory ofContext(Provider context) {
        return new ProviderFactory(context, 1);
    }

    public static ProviderFactory ofIndex(Provider catalogStorage) {
        return new ProviderFactory(catalogStorage, 0);
    }
}
