package app.issue;

/** An article image that links to a web page. */
public class LinkedImage extends ImageUrlBuilder {
    public final Link link;

    public LinkedImage(Link link) {
        this.link = link;
    }

    public static final class Link {
        public final String url;

        public Link(String url) {
            this.url = url;
        }
    }
}
