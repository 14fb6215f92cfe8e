package app.pages;

/**
 * Loads the page images.
 */
public final class ImageLoader {
}
