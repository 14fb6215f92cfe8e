package thumbnail;

/**
 * What an order thumbnail shows: the publication's title and its first page image.
 */
public class OrderThumbnailModel {
    public final String title;
    public final String imageUrl;

    public OrderThumbnailModel(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }
}
