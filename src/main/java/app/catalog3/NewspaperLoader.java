/*
 * A Callable whose kind selects the work. Kind 0 loads a newspaper by cid from the favorites
 * database. Any other kind removes a collection remotely, or through the offline queue, and then
 * from the local store.
 */
package app.catalog3;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import app.catalog.Newspaper;
import store.CollectionStore;
import app.database.FilterDatabase;
import app.favorites.FavoritesManager;
import app.offline.OfflineQueue;
import app.offline.actions.CollectionAction;
import app.remote.RemoteCollections;
import app.sync.ChangeType;

import java.util.concurrent.Callable;

public final class NewspaperLoader implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public NewspaperLoader(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0: {
                FavoritesManager manager = (FavoritesManager) this.first;
                String cid = (String) this.second;
                Newspaper newspaper = ((FilterDatabase) manager.database).getNewspaper(null, cid);
                // A cid missing from the database yields a new Newspaper holding only that cid, so
                // kind 0 never returns null.
                if (newspaper == null) {
                    newspaper = new Newspaper();
                    newspaper.cid = cid;
                }
                return newspaper;
            }
            default: {
                CollectionStore repository = (CollectionStore) this.first;
                Collection collection = (Collection) this.second;
                // serverId must not be null. With a serverId other than -1, the delete goes
                // straight to RemoteCollections. With -1, a CollectionAction for the local id is
                // queued instead.
                if (collection.serverId.longValue() != -1L) {
                    RemoteCollections.delete(android.support.v4.media.b_2.c(), collection.serverId);
                } else {
                    OfflineQueue.enqueue(android.support.v4.media.b_2.c(), new CollectionAction(collection.id));
                }
                // In both branches the local store is updated with REMOVED after the remote or
                // queued step, and its result is returned.
                return repository.applyChange(collection, ChangeType.REMOVED);
            }
        }
    }
}
