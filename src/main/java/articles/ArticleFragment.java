package articles;

import java.util.List;

import app.issue.Article;

/** One article in text view, among the articles it was opened with: the article page, its id under "issue_article_id". */
public class ArticleFragment extends article.ArticleFragment {
    public ArticleItem articleItem;
    public List<Article> articles;

    public ArticleItem getArticleItem() {
        return articleItem;
    }

    public List<Article> getArticles() {
        return articles;
    }

    /** Shows the article again as it is now, after a change to it failed. */
    public void reloadArticle(Article article) {
        articleItem = new ArticleItem(article);
    }

    /** The article the fragment shows. */
    public static class ArticleItem {
        public final Article article;

        public ArticleItem(Article article) {
            this.article = article;
        }

        public Article getArticle() {
            return article;
        }
    }
}
