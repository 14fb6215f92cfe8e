package app.dialogs;

/**
 * A screen that shows text from the loaded translation. The translation is shared by every
 * host; applyTranslation shows it again.
 */
public abstract class TranslationHost {
    public static i18n.Translation translation;

    public abstract void applyTranslation();
}
