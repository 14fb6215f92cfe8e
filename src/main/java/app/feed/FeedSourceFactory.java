package app.feed;

import javax.inject.Provider;

/**
 * Makes the feed source.
 */
public final class FeedSourceFactory implements Provider<FeedSource> {

    @Override
    public FeedSource get() {
        return new FeedSource();
    }

    public static final class InstanceHolder {
        public static final FeedSourceFactory INSTANCE = new FeedSourceFactory();
    }
}
