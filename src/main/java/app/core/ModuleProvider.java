package app.core;

import app.model.DatabaseProvider;
import app.search.SearchService;

/**
 * A provider of the app graph over a module and one upstream provider. Kind 3 makes the search
 * service over the database; kind 4 yields the app's JsonFileReader.
 */
public final class ModuleProvider implements javax.inject.Provider {

    public final Object module;
    public final javax.inject.Provider provider;
    public final int kind;

    public ModuleProvider(Object module, javax.inject.Provider provider, int kind) {
        this.module = module;
        this.provider = provider;
        this.kind = kind;
    }

    /** The module alone, as di2's AppComponent builds its log provider (kind 4). */
    public ModuleProvider(Object module, int kind) {
        this(module, null, kind);
    }

    @Override
    public Object get() {
        if (kind == 4) {
            // The app's JsonFileReader, the one ServiceLocator hands out, for the module di2 passes.
            java.util.Objects.requireNonNull((app.di2.AppDependencies) module);
            return ServiceLocator.getInstance().getMediaProfiles();
        }
        return new SearchService((DatabaseProvider) provider.get());
    }
}
