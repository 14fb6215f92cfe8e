package app.preview;

/** Previews of library documents: the picture address made for the document's local path. */
public final class PreviewFactory {
    private PreviewFactory() {
    }

    public static Object create(String path, String url) {
        return new UrlPreview(url);
    }
}
