/*
 * Builds the feed provider for the active service's read-later list. It creates a
 * ReadLaterCollectionProvider for a fixed collection with id readlater and type 1, wraps it in a
 * CachingProvider whose cache id is built from collection_ and the user id, and attaches a
 * ResultRouter with autoSync on.
 */
package app.feed;

import android.content.Context;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.evsanor.pressreader.android.view.model.UserInfo;

import app.core.ServiceLocator;

public final class ReadLaterProviders {
    public static final ReadLaterFactory INSTANCE = new ReadLaterFactory();

    public static final class ReadLaterFactory {
        public final AccessProvider create() {
            Service service = android.support.v4.media.b_2.c();
            Service activeService = android.support.v4.media.b_2.c();
            UserInfo userInfo;
            // A missing service or missing user info leaves userId null. That null is still passed
            // to the provider and used for the cache id.
            String userId = activeService != null 
                    && (userInfo = activeService.userInfo) != null 
                    ? userInfo.userId 
                    : null;
                    
            Context context = ServiceLocator.getInstance().context;
            ResultRouter router = new ResultRouter(context);
            router.autoSync = true;
            
            Collection readLaterCollection = new Collection();
            readLaterCollection.id = "readlater";
            readLaterCollection.name = "Read later";
            readLaterCollection.type = 1;
            
            ReadLaterCollectionProvider readLaterProvider = new ReadLaterCollectionProvider(
                    service,
                    userId,
                    readLaterCollection
            );
            
            String cacheId = android.support.v4.media.c_2.b("collection_", userId);
            
            AccessProvider provider = new CachingProvider<>(readLaterProvider, cacheId);
            provider.setResultRouter(router);
            return provider;
        }
    }
}
