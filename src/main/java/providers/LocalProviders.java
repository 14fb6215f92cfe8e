package providers;

import app.model.DatabaseProvider;
import config.AppConfiguration;
import filters.FilterSource;
import text.TextRepository;

/**
 * Factories of the text repository and the filter source; each get() call builds a new one.
 */
public final class LocalProviders {

    private LocalProviders() {
    }

    public static javax.inject.Provider<TextRepository> createTextRepository(javax.inject.Provider appConfigurationProvider) {
        return () -> new TextRepository((AppConfiguration) appConfigurationProvider.get());
    }

    public static javax.inject.Provider<FilterSource> createFilterSource(javax.inject.Provider databaseProvider) {
        return () -> new FilterSource((DatabaseProvider) databaseProvider.get());
    }
}
