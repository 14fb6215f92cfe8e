package app.articles;

/** A tag shown on an article, opening its section of the home feed. */
public class ArticleTag {
    public String id;
    public String name;
}
