package issue;

import app.issue.Article;

/** A reference inside an article's text to another article. */
public class ArticleReference {
    public final Article article;

    public ArticleReference(Article article) {
        this.article = article;
    }
}
