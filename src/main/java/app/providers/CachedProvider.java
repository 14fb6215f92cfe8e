package app.providers;

import javax.inject.Provider;

/**
 * Wraps a provider so that its value is made once and then reused.
 */
public final class CachedProvider {

    public static <T> Provider<T> of(Provider<T> provider) {
        return vm.b_2.b(provider);
    }
}
