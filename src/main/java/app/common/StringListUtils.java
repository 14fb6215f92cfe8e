package app.common;

/**
 * Sizes of the page thumbnails that the library asks the server for.
 */
public final class StringListUtils {
    private StringListUtils() {
    }

    /** The width of a page thumbnail of the given height; pages are 3 wide to 4 high. */
    public static int scaledWidth(int height) {
        return height * 3 / 4;
    }
}
