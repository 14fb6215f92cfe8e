package app.core;

import translation.TranslationRepository;

/**
 * Holds the translation settings that ServiceLocator hands out.
 */
public final class SettingsHolder {
    public final TranslationRepository settingsProvider = new TranslationRepository();
}
