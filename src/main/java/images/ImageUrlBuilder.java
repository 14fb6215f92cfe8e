package images;

/** Joins an image server's base URL and an image query into the model Glide loads. */
public final class ImageUrlBuilder {

    public static g4.f_2 create(String baseUrl, String query) {
        return new g4.f_2(baseUrl + (baseUrl.contains("?") ? "&" : "?") + query);
    }
}
