package app.articles;

import app.issue.Article;

/** Runs the action of an article tapped in a list; position -1 means no list position. */
public interface ArticleActionHandler {
    void handle(Article article, int position, mn.a_2 disposables);
}
