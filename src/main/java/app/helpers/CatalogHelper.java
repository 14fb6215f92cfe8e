package app.helpers;

/**
 * The catalog helper that the catalog provider hands out; it keeps no state.
 */
public final class CatalogHelper {
}
