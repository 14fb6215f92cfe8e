package images;

/** An image of an article, by url, with its caption. */
public final class ArticleImage extends app.issue.ImageUrlBuilder {
    public final String url;
    public final String caption;

    public ArticleImage(String url, String caption) {
        this.url = url;
        this.caption = caption;
    }
}
