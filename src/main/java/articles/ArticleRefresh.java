package articles;

/**
 * Posted on the event bus after an article update was emitted, so article views refresh.
 */
public final class ArticleRefresh {
}
