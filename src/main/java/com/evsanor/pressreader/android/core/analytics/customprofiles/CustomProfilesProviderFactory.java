package com.evsanor.pressreader.android.core.analytics.customprofiles;

import android.content.Context;

import app.model.ResourceManager;
import main.MainViewModel;
import profiles.ProfilesViewModel;

/**
 * Kind 1 builds a ProfilesViewModel from a ResourceManager; any other kind builds a MainViewModel
 * from a Context. Each get() call builds a new one.
 */
public final class CustomProfilesProviderFactory implements javax.inject.Provider {
    public final javax.inject.Provider provider;
    public final int kind;

    public CustomProfilesProviderFactory(javax.inject.Provider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 1:
                return new ProfilesViewModel((ResourceManager) provider.get());
            default:
                return new MainViewModel((Context) provider.get());
        }
    }
}
