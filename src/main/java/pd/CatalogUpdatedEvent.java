package pd;

import com.evsanor.pressreader.android.core.catalog.CatalogUpdater;

import java.util.List;

/**
 * Posted on the event bus when a service's catalog update finished, with the latest issues loaded.
 */
public class CatalogUpdatedEvent extends events.CatalogEvent {
    public final CatalogUpdater updater;
    public final List items;

    public CatalogUpdatedEvent(CatalogUpdater updater, List items) {
        this.updater = updater;
        this.items = items;
    }
}
