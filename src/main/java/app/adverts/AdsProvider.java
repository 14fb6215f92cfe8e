package app.adverts;

/**
 * Supplies the ads shown in the app.
 */
public final class AdsProvider {
}
