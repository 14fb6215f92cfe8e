package app.articles;

import app.issue.Article;

import java.util.UUID;

/**
 * A link from an article to another article, by the target's id.
 */
public class ArticleLink {
    public final Article article;
    public final UUID id;
    public String url;

    public ArticleLink(Article article, UUID id) {
        this.article = article;
        this.id = id;
    }

    public Article getArticle() {
        return article;
    }
}
