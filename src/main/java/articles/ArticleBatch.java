package articles;

import java.util.ArrayList;
import java.util.List;

import app.issue.Article;

/**
 * The articles of one loaded page of a list.
 */
public class ArticleBatch {
    public final List<Article> articles = new ArrayList<>();
}
