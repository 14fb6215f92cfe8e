package app.feed;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

/**
 * The user's read-later collection as a feed.
 */
public final class ReadLaterCollectionProvider extends BookmarkProvider {
    public ReadLaterCollectionProvider(Service service, String userId, Collection collection) {
        super(service, userId, collection);
    }
}
