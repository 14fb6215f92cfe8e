package repository;

import app.library.MyLibraryCatalog;
import config.AppConfiguration;
import config.Credentials;
import config.UserSettings;
import translation.TranslationRepository;

/**
 * The pages cached for the user settings, configuration, library, translations and credentials.
 */
public final class PageCache {
    public final UserSettings userSettings;
    public final AppConfiguration appConfiguration;
    public final MyLibraryCatalog libraryCatalog;
    public final TranslationRepository translationRepository;
    public final Credentials credentials;

    public PageCache(UserSettings userSettings, AppConfiguration appConfiguration, MyLibraryCatalog libraryCatalog, TranslationRepository translationRepository, Credentials credentials) {
        this.userSettings = userSettings;
        this.appConfiguration = appConfiguration;
        this.libraryCatalog = libraryCatalog;
        this.translationRepository = translationRepository;
        this.credentials = credentials;
    }
}
