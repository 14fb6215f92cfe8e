package publications;

import android.content.Context;

import app.catalog.CatalogStorage;
import app.catalog.PublicationIndex;
import config.Credentials;

/**
 * One class serves two providers of the app graph; kind picks what get() builds. Kind 0 makes the
 * credentials from the context, kind 1 the publication index over the catalog storage that
 * DependencyFactory kind 0 makes.
 */
public final class ProviderFactory implements javax.inject.Provider {

    public final javax.inject.Provider provider;
    public final int kind;

    public ProviderFactory(javax.inject.Provider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    public static ProviderFactory ofContext(javax.inject.Provider contextProvider) {
        return new ProviderFactory(contextProvider, 0);
    }

    public static ProviderFactory ofIndex(javax.inject.Provider catalogStorageProvider) {
        return new ProviderFactory(catalogStorageProvider, 1);
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return new Credentials((Context) provider.get());
        }
        // The graph hands it DependencyFactory kind 0, the catalog storage of the context.
        return new PublicationIndex((CatalogStorage) provider.get());
    }
}
