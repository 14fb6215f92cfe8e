package issue;

/** An image embedded in an article's text, with the link it opens. */
public class EmbeddedImage {
    public String imageUrl;
    public String linkUrl;
    public int width;
    public int height;
}
