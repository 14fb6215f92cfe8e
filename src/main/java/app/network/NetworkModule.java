package app.network;

import android.content.Context;

import javax.inject.Provider;

import app.content.ContentSettings;
import app.core.ContextHolder;
import app.model.ServiceLookup;
import app.tracking.TrackingViewModel;
import config.AppConfiguration;
import config.UserSettings;

/**
 * Kind 1 builds a new TrackingViewModel on each get() call; kind 0 (the ContextHolder constructor)
 * builds new ContentSettings.
 */
public final class NetworkModule implements Provider {
    public final int kind;
    public final Object module;
    public final Provider first;
    public final Provider second;
    public final Provider third;

    public NetworkModule(Provider appConfigurationProvider, Provider userSettingsProvider, Provider serviceLookupProvider, int kind) {
        this.kind = kind;
        this.module = null;
        this.first = appConfigurationProvider;
        this.second = userSettingsProvider;
        this.third = serviceLookupProvider;
    }

    public NetworkModule(ContextHolder contextHolder, Provider contextProvider, Provider serviceLookupProvider) {
        this.kind = 0;
        this.module = contextHolder;
        this.first = contextProvider;
        this.second = serviceLookupProvider;
        this.third = null;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new ContentSettings((Context) first.get(), (ServiceLookup) second.get());
            default:
                return new TrackingViewModel((AppConfiguration) first.get(), (UserSettings) second.get(), (ServiceLookup) third.get());
        }
    }
}
