package catalog;

/**
 * Makes the feed.
 */
public final class FeedProvider implements javax.inject.Provider<Feed> {

    @Override
    public Feed get() {
        return new Feed();
    }

    public static final class InstanceHolder {
        public static final FeedProvider INSTANCE = new FeedProvider();
    }
}
