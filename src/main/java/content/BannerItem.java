package content;

/** A promotional banner: its image, as an absolute URL or a path on the server. */
public class BannerItem {
    public String imageUrl;

    public BannerItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
