// Stands in for Dagger's dagger.internal.DoubleCheck under its obfuscated name: b(provider) wraps a
// provider so that its value is made once and then reused.
package vm;

public final class b_2<T> implements javax.inject.Provider<T> {
    private static final Object UNSET = new Object();

    private javax.inject.Provider<T> provider;
    private volatile Object instance = UNSET;

    private b_2(javax.inject.Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    /**
     * dagger.internal.DoubleCheck.lazy: a Lazy whose value the provider makes on the first get().
     */
    public static <T> um.a_2<T> a(javax.inject.Provider<T> delegate) {
        javax.inject.Provider<T> once = b(delegate);
        return once::get;
    }

    public static <T> javax.inject.Provider<T> b(javax.inject.Provider<T> delegate) {
        if (delegate instanceof b_2) {
            return (b_2<T>) delegate;
        }
        return new b_2<>(delegate);
    }
}
