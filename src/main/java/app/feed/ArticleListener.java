/*
 * Callback interface that receives one Article per call through onArticle.
 */
package app.feed;

import app.issue.Article;

public interface ArticleListener {
    void onArticle(Article article);
}
