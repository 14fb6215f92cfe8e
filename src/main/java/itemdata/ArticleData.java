package itemdata;

import app.issue.Article;

/** The data of an article row: the article. */
public class ArticleData extends ItemData {
    public final Article article;

    public ArticleData(Article article) {
        this.article = article;
    }
}
