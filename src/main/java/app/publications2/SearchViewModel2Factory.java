package app.publications2;

import app.model.ResourceManager;
import books.BooksRepository;
import config.AppConfiguration;
import app.catalog2.PublicationsSearchFragment;

/**
 * Builds a new SearchViewModel2 on each get() call.
 */
public final class SearchViewModel2Factory implements javax.inject.Provider {
    public final javax.inject.Provider searchRepositoryProvider;
    public final javax.inject.Provider booksRepositoryProvider;
    public final javax.inject.Provider appConfigurationProvider;
    public final javax.inject.Provider resourceManagerProvider;

    public SearchViewModel2Factory(javax.inject.Provider searchRepositoryProvider, javax.inject.Provider booksRepositoryProvider,
                                   javax.inject.Provider appConfigurationProvider, javax.inject.Provider resourceManagerProvider) {
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.booksRepositoryProvider = booksRepositoryProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public final Object get() {
        return new SearchViewModel2((PublicationsSearchFragment) searchRepositoryProvider.get(), (BooksRepository) booksRepositoryProvider.get(),
                (AppConfiguration) appConfigurationProvider.get(), (ResourceManager) resourceManagerProvider.get());
    }
}
