package app.catalog;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.CatalogUpdater;

/**
 * One catalog update's load of a service's titles ("get-titles"): the updater it runs for and its
 * service.
 */
public final class TitlesLoader {
    public final CatalogUpdater updater;
    public final Service service;

    public TitlesLoader(CatalogUpdater updater) {
        this.updater = updater;
        this.service = updater.service;
    }
}
