package listeners;

import app.catalog2.NewspaperCatalog;

/**
 * Drops the newspaper lists a NewspaperCatalog keeps when the catalog changed (kind 1).
 */
public final class CatalogEventListener implements nn.e {
    public final NewspaperCatalog catalog;
    public final int kind;

    public CatalogEventListener(NewspaperCatalog catalog, int kind) {
        this.catalog = catalog;
        this.kind = kind;
    }

    @Override
    public final void accept(Object event) {
        this.catalog.clearNewspapers();
    }
}
