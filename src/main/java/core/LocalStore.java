package core;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import holder.ContextStore;

/**
 * Builds a new ContextStore over the provided context on each get() call; the module is only
 * null-checked.
 */
public final class LocalStore implements Provider {
    public final Object module;
    public final Provider contextProvider;
    public final int kind;

    public LocalStore(Object module, Provider contextProvider, int kind) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(module);
        return new ContextStore((Context) contextProvider.get());
    }
}
