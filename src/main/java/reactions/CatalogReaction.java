package reactions;

import app.catalog2.NewspaperCatalog;

/**
 * Drops the newspaper lists of services that are gone (kind 25, on CatalogRefreshEvent).
 */
public final class CatalogReaction implements nn.e {
    public final NewspaperCatalog catalog;
    public final int kind;

    public CatalogReaction(NewspaperCatalog catalog, int kind) {
        this.catalog = catalog;
        this.kind = kind;
    }

    @Override
    public final void accept(Object event) {
        this.catalog.removeUnavailable();
    }
}
