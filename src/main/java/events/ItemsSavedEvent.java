package events;

import com.evsanor.pressreader.android.core.catalog.CatalogUpdater;

import java.util.List;

/**
 * Posted on the event bus when the latest issues of a service's titles were saved to the catalog;
 * what waits for a catalog update takes it as one.
 */
public class ItemsSavedEvent extends pd.CatalogUpdatedEvent {

    public ItemsSavedEvent(CatalogUpdater updater, List items) {
        super(updater, items);
    }
}
