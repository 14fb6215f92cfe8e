package translation;

/**
 * The translation settings that the page repository reads; the locator's settings holder gives it.
 */
public class TranslationRepository {
    /** The translation languages the service offers. */
    public final app.translation.Translations flags = new app.translation.Translations();
}
