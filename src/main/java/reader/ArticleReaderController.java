package reader;

import app.issue.Article;

/**
 * Opens articles in the reader for an article page.
 */
public interface ArticleReaderController {
    void openArticle(Article article);
}
