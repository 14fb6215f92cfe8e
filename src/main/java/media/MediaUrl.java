package media;

/**
 * A media address as given and in the form that can be loaded: a scheme-relative address gets
 * https.
 */
public class MediaUrl {
    public final String url;
    public final Object resolved;

    public MediaUrl(String url, Object resolved) {
        this.url = url;
        this.resolved = resolved;
    }

    public static MediaUrl of(String url) {
        return new MediaUrl(url, url.startsWith("//") ? "https:" + url : url);
    }
}
