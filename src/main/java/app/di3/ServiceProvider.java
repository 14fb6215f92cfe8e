/*
 * Hands out one AppDependencies field chosen by id: 0 returns accountProvider and every other id
 * returns networkInfo. AppComponent builds one with each of 0 and 1.
 */
package app.di3;

import app.analytics.AnalyticsService;
import javax.inject.Provider;
import network.NetworkInfo;

import java.util.Objects;

public final class ServiceProvider implements Provider {
    public final int id;
    public final AppDependencies dependencies;

    public ServiceProvider(AppDependencies dependencies, int id) {
        this.id = id;
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0: {
                AnalyticsService accountProvider = dependencies.accountProvider;
                // The AppDependencies constructor does not check accountProvider or networkInfo,
                // so a null one first throws NullPointerException here, on get.
                Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable @Provides method");
                return accountProvider;
            }
            default: {
                NetworkInfo networkInfo = dependencies.networkInfo;
                Objects.requireNonNull(networkInfo, "Cannot return null from a non-@Nullable @Provides method");
                return networkInfo;
            }
        }
    }
}
