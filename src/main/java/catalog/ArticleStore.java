package catalog;

/**
 * The app graph's article store.
 */
public final class ArticleStore {
}
