package app.issue;

import java.util.UUID;

/**
 * What identifies an image of an article region: the region's guid and id and the guid of the
 * article it belongs to.
 */
public class ImageUrlBuilder {
    public UUID regionGuid;
    public long id;
    public String guid;
    /** The image's id on the image server. */
    public UUID uuid;
    /** The image's size in pixels, or null when unknown. */
    public issue.ImageSize size;
    /** The image's caption, or null. */
    public app.articles.TextBlock caption;

    /** The address of the image on the image server, or null without an id. */
    public String getUrl() {
        return uuid != null ? build(getBaseUrl(), uuid.toString()) : null;
    }

    /** The image server's address, as the service last gave it (empty until then). */
    public static String getBaseUrl() {
        return app.catalog3.ImageUrls.imagesUrlSubject.s();
    }

    /** The address of the image with the given id on the image server. */
    public static String build(String baseUrl, String imageId) {
        return baseUrl + (baseUrl.contains("?") ? "&" : "?") + "file=" + imageId;
    }

    /** Builds the image of one region of the article with the given guid. */
    public static class RegionBuilder {
        public final String guid;
        public ImageUrlBuilder builder;

        public RegionBuilder(String guid) {
            this.guid = guid;
        }
    }
}
