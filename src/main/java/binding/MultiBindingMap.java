package binding;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * A provider of the unmodifiable map from key class to the provider that makes its value.
 */
public final class MultiBindingMap<K, V> implements Provider<Map<K, Provider<V>>> {
    public final Map<K, Provider<V>> map;

    public MultiBindingMap(Map<K, Provider<V>> map) {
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

        public MultiBindingMap<K, V> build() {
            return new MultiBindingMap<>(map);
        }
    }
}
