package app.preview;

/** A thumbnail preview loaded from an image address. */
public class UrlPreview {
    public final String url;

    public UrlPreview(String url) {
        this.url = url;
    }
}
