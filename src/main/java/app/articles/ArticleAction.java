package app.articles;

/** An action offered on an article that opens a web page: url is that page. */
public class ArticleAction {
    public final String url;

    public ArticleAction(String url) {
        this.url = url;
    }
}
