package app.issue;

/** Makes the layout of an article from its page and text blocks. */
public class ArticleLayoutManager {

    public ArticleLayout createLayout(Article article) {
        return new ArticleLayout(article.page, article.blocks);
    }
}
