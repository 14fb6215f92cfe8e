/*
 * Handles the end of a catalog load on the CatalogUpdater it holds. Kind 0 only clears the loading
 * flag. Any other kind treats the value as a Throwable: it logs it under the Catalog tag,
 * schedules a retry, and then clears both running and loading.
 */
package app.catalog;

import com.evsanor.pressreader.android.core.catalog.CatalogUpdater;

import java.util.Objects;

import io.reactivex.functions.Consumer;
import logging.Log2;

public final class CatalogErrorHandler implements Consumer {
    public final int kind;
    public final CatalogUpdater catalog;

    public CatalogErrorHandler(CatalogUpdater catalog, int kind) {
        this.kind = kind;
        this.catalog = catalog;
    }

    @Override
    public final void accept(Object obj) {
        if (this.kind != 0) {
            CatalogUpdater updater = this.catalog;
            Throwable error = (Throwable) obj;
            Objects.requireNonNull(updater);
            Log2.Logger logger = Log2.logger;
            logger.tag("Catalog");
            logger.log(error);
            updater.scheduleRetry();
            updater.running = false;
            updater.loading = false;
            return;
        }
        this.catalog.loading = false;
    }
}
