/*
 * Hands out one AppDependencies field chosen by id: 0 returns settings and every other id returns
 * apiClient. AppComponent builds one with each of 0 and 1.
 */
package app.di3;

import java.util.Objects;

import javax.inject.Provider;
import app.model.ServiceLookup;
import config.AppConfiguration;

public final class PreferencesProvider implements Provider {
    public final int id;
    public final AppDependencies dependencies;

    public PreferencesProvider(AppDependencies dependencies, int id) {
        this.id = id;
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0: {
                AppConfiguration settings = dependencies.settings;
                // Neither settings nor apiClient is checked by the AppDependencies constructor, so
                // a null one first throws NullPointerException here.
                Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable @Provides method");
                return settings;
            }
            default: {
                ServiceLookup apiClient = dependencies.apiClient;
                Objects.requireNonNull(apiClient, "Cannot return null from a non-@Nullable @Provides method");
                return apiClient;
            }
        }
    }
}
