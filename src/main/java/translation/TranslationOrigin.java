package translation;

/**
 * The screen a translation was asked from.
 */
public enum TranslationOrigin {
    ARTICLE_DETAILS
}
