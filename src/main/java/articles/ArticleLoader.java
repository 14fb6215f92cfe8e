package articles;

/**
 * Loads articles one request at a time.
 */
public class ArticleLoader {

    /** A request for one article. */
    public static class ArticleRequest {
        public final String articleId;

        public ArticleRequest(String articleId) {
            this.articleId = articleId;
        }
    }
}
