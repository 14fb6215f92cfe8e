package repository;

import app.library.MyLibraryCatalog;
import config.AppConfiguration;
import config.Credentials;
import config.UserSettings;
import translation.TranslationRepository;
import javax.inject.Provider;

/**
 * Builds a new PageCache on each get() call.
 */
public final class PageRepository implements Provider {
    public final Provider userSettingsProvider;
    public final Provider appConfigurationProvider;
    public final Provider libraryCatalogProvider;
    public final Provider translationRepositoryProvider;
    public final Provider credentialsProvider;

    public PageRepository(Provider userSettingsProvider, Provider appConfigurationProvider, Provider libraryCatalogProvider, Provider translationRepositoryProvider, Provider credentialsProvider) {
        this.userSettingsProvider = userSettingsProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.libraryCatalogProvider = libraryCatalogProvider;
        this.translationRepositoryProvider = translationRepositoryProvider;
        this.credentialsProvider = credentialsProvider;
    }

    public static PageRepository create(Provider userSettingsProvider, Provider appConfigurationProvider, Provider libraryCatalogProvider, Provider translationRepositoryProvider, Provider credentialsProvider) {
        return new PageRepository(userSettingsProvider, appConfigurationProvider, libraryCatalogProvider, translationRepositoryProvider, credentialsProvider);
    }

    @Override
    public final Object get() {
        return new PageCache((UserSettings) userSettingsProvider.get(), (AppConfiguration) appConfigurationProvider.get(), (MyLibraryCatalog) libraryCatalogProvider.get(), (TranslationRepository) translationRepositoryProvider.get(), (Credentials) credentialsProvider.get());
    }
}
