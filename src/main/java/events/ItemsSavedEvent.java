package events;

import com.evsanor.pressreader.android.core.catalog.CatalogUpdater;

import java.util.List;

/**
 * Posted on the event bus when the latest issues of a service's titles were saved to the catalog.
 */
public class ItemsSavedEvent {
    public final CatalogUpdater updater;
    public final List items;

    public ItemsSavedEvent(CatalogUpdater updater, List items) {
        this.updater = updater;
        this.items = items;
    }
}
