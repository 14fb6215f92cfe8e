/*
 * Supplies a javax.inject Provider whose get builds a new Dependency on every call, with one
 * shared instance reachable through Holder.INSTANCE.
 */
package app.di;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {

    public static final class Holder {
        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    @Override
    public final Object get() {
        return new Dependency();
    }
}
