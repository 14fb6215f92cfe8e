package articles;

import java.util.List;

import app.issue.Article;

/**
 * Articles loaded together for one screen.
 */
public class ArticleBundle {
    public final List<Article> articles;

    public ArticleBundle(List<Article> articles) {
        this.articles = articles;
    }
}
