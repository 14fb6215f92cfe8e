/*
 * Chooses the app-wide feed provider from the publication configuration, stores it in the static
 * current field and returns it. With no publication type it wraps the service, but only if there
 * is one. Otherwise a non-empty collection name selects a bookmark provider, a non-empty profile
 * id selects a social profile provider, and anything else selects a latest-news feed; the
 * collection and latest-news choices are wrapped in a CachingProvider. A TtsLanguageProcessor is
 * added as listener to whatever provider results.
 */
package app.feed;

import android.content.Context;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import config.AppConfiguration;
import app.core.ServiceLocator;
import social.SocialProfileRequest;

public final class FeedFactory {
    public static final Creator factory = new Creator();
    /**
     * Static fields initialize top to bottom, so factory must stay above this line or create would
     * be called on null.
     */
    public static AccessProvider current = FeedFactory.factory.create();

    public static final class Creator {
        public final AccessProvider create() {
            Service service = android.support.v4.media.b_2.c();
            AppConfiguration config = ServiceLocator.getInstance().getAppConfiguration();

            Context appContext = ServiceLocator.getInstance().context;
            TtsLanguageProcessor processor = new TtsLanguageProcessor(appContext);

            if (config.publication.type == AppConfiguration.PublicationType.None) {
                // With no service, current keeps its earlier value, null on the first run, and
                // that is what is returned.
                if (service != null) {
                    current = new AccessProviderImpl(service);
                }
            } else if (config.publication.collectionName.length() > 0) {
                String profileId = config.publication.profileId;
                String collectionName = config.publication.collectionName;
                String collectionId = config.publication.collectionId;

                Collection collection = new Collection();
                collection.title = collectionName;
                collection.id = collectionId;

                current = new CachingProvider<>(new BookmarkProvider(service, profileId, collection),
                        android.support.v4.media.b_2.h("collectionz_").append(config.publication.collectionName).toString());

            } else if (config.publication.profileId.length() > 0) {
                String profileId = config.publication.profileId;

                current = new SocialProfileProvider(service, new SocialProfileRequest(profileId, null));
            } else {
                // A null service puts a null id into the key instead of throwing.
                current = new CachingProvider<>(new LatestNewsFeed(service),
                        android.support.v4.media.b_2.h("homefeed_").append(service != null ? Long.valueOf(service.id) : null).toString());
            }

            if (current != null) {
                current.addListener(processor);
            }

            return current;
        }
    }
}
