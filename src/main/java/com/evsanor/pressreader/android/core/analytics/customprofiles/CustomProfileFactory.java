package com.evsanor.pressreader.android.core.analytics.customprofiles;

import javax.inject.Provider;

import app.customprofiles.CustomProfileViewModel;
import app.model.ResourceManager;
import app.profiles.ProfileListViewModel;

/**
 * Kind 4 builds a new CustomProfileViewModel on each get() call; any other kind a new
 * ProfileListViewModel.
 */
public final class CustomProfileFactory implements Provider {
    public final Provider provider;
    public final int kind;

    public CustomProfileFactory(Provider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 4:
                return new CustomProfileViewModel((ResourceManager) provider.get());
            default:
                return new ProfileListViewModel((ResourceManager) provider.get());
        }
    }
}
