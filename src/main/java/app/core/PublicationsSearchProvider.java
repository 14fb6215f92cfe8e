package app.core;

import java.util.Objects;

import config.AppConfiguration;
import imaging.ImageSourceBuilder;
import repository.SearchRepository;

/**
 * Builds a new SearchRepository on each get() call. The search module is only null-checked.
 */
public final class PublicationsSearchProvider implements jo.a_2 {
    public final ImageSourceBuilder module;
    public final javax.inject.Provider appConfigurationProvider;
    public final int kind;

    public PublicationsSearchProvider(ImageSourceBuilder module, javax.inject.Provider appConfigurationProvider, int kind) {
        this.module = module;
        this.appConfigurationProvider = appConfigurationProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(module);
        return new SearchRepository((AppConfiguration) appConfigurationProvider.get());
    }
}
