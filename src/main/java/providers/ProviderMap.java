package providers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * A provider of the unmodifiable map from presenter class to the provider that makes it.
 */
public final class ProviderMap<K, V> implements Provider<Map<K, Provider<V>>> {
    public final Map<K, Provider<V>> map;

    public ProviderMap(Map<K, Provider<V>> map) {
        this.map = Collections.unmodifiableMap(map);
    }

    @Override
    public Map<K, Provider<V>> get() {
        return map;
    }

    public static final class Builder<K, V> {
        public final LinkedHashMap<K, Provider<V>> map;

        public Builder(int size) {
            this.map = new LinkedHashMap<>(size);
        }

        public Builder<K, V> put(K key, Provider<V> provider) {
            map.put(key, provider);
            return this;
        }

        public ProviderMap<K, V> build() {
            return new ProviderMap<>(map);
        }
    }
}
