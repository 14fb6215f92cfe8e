package app.core;

import java.util.Map;

/**
 * The view model factory that ProviderFactory2 builds from a finished DI map.
 */
public final class MapHolder extends UserNameListener {

    public MapHolder(Map<Class<?>, javax.inject.Provider<?>> creators) {
        super(creators);
    }
}
