package app.pages;

/**
 * Loads the pages of an issue.
 */
public final class PageLoader {
}
