package issue;

import app.issue.ImageUrlBuilder;

/** An article image that comes from an image embedded in the article's source. */
public class SourceImage extends ImageUrlBuilder {
    public final EmbeddedImage image;

    public SourceImage(EmbeddedImage image) {
        this.image = image;
    }

    @Override
    public String getUrl() {
        return image.imageUrl;
    }
}
