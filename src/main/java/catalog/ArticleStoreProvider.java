package catalog;

/**
 * Makes the article store.
 */
public final class ArticleStoreProvider implements javax.inject.Provider<ArticleStore> {

    @Override
    public ArticleStore get() {
        return new ArticleStore();
    }

    public static final class InstanceHolder {
        public static final ArticleStoreProvider INSTANCE = new ArticleStoreProvider();
    }
}
