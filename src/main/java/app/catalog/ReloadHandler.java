package app.catalog;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.CatalogUpdater;

import java.util.HashMap;

/**
 * One catalog updater per service, kept by the service's row id, so every caller reloads the same
 * catalog.
 */
public final class ReloadHandler {
    public static final HashMap<Long, CatalogUpdater> catalogs = new HashMap<>();

    /**
     * The service's updater, made on first use; recreate drops the one kept before.
     */
    public static synchronized CatalogUpdater getCatalog(Service service, boolean recreate) {
        CatalogUpdater catalog = recreate ? null : catalogs.get(service.rowId);
        if (catalog == null) {
            catalog = new CatalogUpdater(service);
            catalogs.put(service.rowId, catalog);
        }
        return catalog;
    }

    /** The service's catalog updater, to ask whether its catalog is ready. */
    public static CatalogUpdater reloadState(Service service, boolean recreate) {
        return getCatalog(service, recreate);
    }
}
