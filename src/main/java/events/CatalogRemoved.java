package events;

import com.evsanor.pressreader.android.core.catalog.CatalogUpdater;

/**
 * Posted on the event bus after a service's catalog was cleared and dropped from the cache.
 */
public final class CatalogRemoved {
    public final CatalogUpdater catalog;

    public CatalogRemoved(CatalogUpdater catalog) {
        this.catalog = catalog;
    }
}
