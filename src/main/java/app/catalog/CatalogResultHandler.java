/*
 * Consumes catalog results for one CatalogUpdater: kind 0 saves the received items, and any other
 * kind finishes an update run.
 */
package app.catalog;

import com.evsanor.pressreader.android.core.catalog.CatalogUpdater;

import java.util.Date;
import java.util.List;

import app.core.ServiceLocator;
import io.reactivex.functions.Consumer;
import pd.CatalogUpdatedEvent;
import bus.EventBus;

public final class CatalogResultHandler implements Consumer {
    public final int kind;
    public final CatalogUpdater catalog;

    public CatalogResultHandler(CatalogUpdater catalog, int kind) {
        this.kind = kind;
        this.catalog = catalog;
    }

    @Override
    public final void accept(Object obj) {
        if (this.kind != 0) {
            CatalogUpdater updater = this.catalog;
            List list = (List) obj;
            updater.running = false;
            // A pending clear wins over the new results: the catalog is cleared, and no update
            // time, language or event is recorded.
            if (updater.clearPending) {
                updater.clearCatalog();
            } else {
                updater.emptyState = null;
                // Both keys carry the service id, so for service 7 the time goes under
                // CatalogUpdateDate_7; the current language code is saved alongside it.
                ServiceLocator.getInstance().getReaderConfig().preferences.edit().putLong("CatalogUpdateDate_" + updater.service.id, new Date().getTime()).putString("ITEMS_UPDATE_DATE_LANGUAGE_" + updater.service.id, updater.getLanguageCode()).apply();
                EventBus.bus.post(new CatalogUpdatedEvent(updater, list));
            }
        } else {
            this.catalog.saveItems((List) obj);
        }
    }
}
