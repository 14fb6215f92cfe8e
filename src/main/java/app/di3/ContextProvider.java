/*
 * Serves one of three values chosen by id: 0 gives the Credentials held in AppDependencies, 1
 * gives its UserSettings, and any other id treats source as a ContextHolder and gives its Context.
 * Each branch throws NullPointerException instead of returning null.
 */
package app.di3;

import android.content.Context;

import app.core.ContextHolder;

import java.util.Objects;

import config.Credentials;
import config.UserSettings;
import javax.inject.Provider;

public final class ContextProvider implements javax.inject.Provider {
    public final int id;
    /**
     * Its runtime type must match id: AppDependencies for 0 and 1, and ContextHolder for every
     * other id, or get throws ClassCastException.
     */
    public final Object source;

    public ContextProvider(Object source, int id) {
        this.id = id;
        this.source = source;
    }

    // Static factory for ContextHolder
    public static ContextProvider create(ContextHolder source) {
        // Id 2 reaches the default branch; any id other than 0 and 1 would behave the same.
        return new ContextProvider(source, 2);
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0: {
                AppDependencies dependencies = (AppDependencies) source;
                Credentials storage = dependencies.storage;
                Objects.requireNonNull(storage, "Cannot return null from a non-@Nullable @Provides method");
                return storage;
            }
            case 1: {
                AppDependencies dependencies = (AppDependencies) source;
                UserSettings preferences = dependencies.preferences;
                Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
                return preferences;
            }
            default: {
                ContextHolder holder = (ContextHolder) source;
                return provideContext(holder);
            }
        }
    }

    public static Context provide(ContextHolder contextHolder) {
        // Same result as provideContext, including the NullPointerException on a null context.
        return provideContext(contextHolder);
    }

    public static Context provideContext(ContextHolder contextHolder) {
        Context context = contextHolder.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
