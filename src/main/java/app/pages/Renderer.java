package app.pages;

/**
 * Renders the loaded pages.
 */
public final class Renderer {
}
