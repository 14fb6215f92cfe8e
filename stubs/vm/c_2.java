// Stands in for Dagger's dagger.internal.MapProviderFactory under its obfuscated name: a provider of
// an unmodifiable map from keys to providers, filled through the builder b_2 (b = put, a = build).
package vm;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class c_2<K, V> implements javax.inject.Provider<Map<K, javax.inject.Provider<V>>> {
    private final Map<K, javax.inject.Provider<V>> contributingMap;

    private c_2(Map<K, javax.inject.Provider<V>> contributingMap) {
        this.contributingMap = Collections.unmodifiableMap(contributingMap);
    }

    @Override
    public Map<K, javax.inject.Provider<V>> get() {
        return contributingMap;
    }

    public static final class b_2<K, V> {
        private final LinkedHashMap<K, javax.inject.Provider<V>> map;

        public b_2(int size) {
            this.map = new LinkedHashMap<>(size);
        }

        public b_2<K, V> b(K key, javax.inject.Provider<V> provider) {
            map.put(key, provider);
            return this;
        }

        public c_2<K, V> a() {
            return new c_2<>(map);
        }
    }
}
