package translation;

/**
 * The translation settings that the page repository reads; the locator's settings holder gives it.
 */
public class TranslationRepository {
}
