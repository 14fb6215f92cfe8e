package app.articles;

/** A part of an article's body that opens on its own, such as an embedded video or map, by its link. */
public class ArticleElement {
    public final String url;

    public ArticleElement(String url) {
        this.url = url;
    }
}
