// Stands in for Dagger's dagger.internal.SetFactory under its obfuscated name: a provider of a set
// holding every element of the collections that the providers added to its builder's b list give.
package vm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class d_2<T> implements javax.inject.Provider<Set<T>> {
    public static final int c = 0;

    private final List<javax.inject.Provider<? extends java.util.Collection<T>>> providers;

    private d_2(List<javax.inject.Provider<? extends java.util.Collection<T>>> providers) {
        this.providers = providers;
    }

    @Override
    public Set<T> get() {
        Set<T> result = new HashSet<>();
        for (javax.inject.Provider<? extends java.util.Collection<T>> provider : providers) {
            result.addAll(provider.get());
        }
        return result;
    }

    public static final class b_2<T> {
        public final List<javax.inject.Provider<? extends java.util.Collection<T>>> b = new ArrayList<>();

        public d_2<T> a() {
            return new d_2<>(b);
        }
    }
}
