package store;

import app.sync.ChangeType;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's collections kept on the device, changed as the user edits them.
 */
public class CollectionStore {
    public final List<Collection> collections = new ArrayList<>();

    /**
     * Applies the change to the kept collections (matched by id) and gives the collection back.
     */
    public synchronized Collection applyChange(Collection collection, ChangeType change) {
        for (int i = 0; i < collections.size(); i++) {
            Collection kept = collections.get(i);
            if (kept.id != null && kept.id.equals(collection.id)) {
                collections.remove(i);
                break;
            }
        }
        if (change != ChangeType.REMOVED) {
            collections.add(collection);
        }
        return collection;
    }
}
