package app.pages;

/**
 * Serializes the downloaded pages.
 */
public final class Serializer {
}
