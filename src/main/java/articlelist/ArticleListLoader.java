package articlelist;

import articles.ArticleBatch;

/**
 * Loads an article list batch by batch; errors go to its handler.
 */
public class ArticleListLoader {
    public ArticleBatch batch = new ArticleBatch();
    public final ErrorHandler errorHandler;

    public ArticleListLoader(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    /** Told of a failed load. */
    public interface ErrorHandler {
        void handle(Throwable error);
    }
}
