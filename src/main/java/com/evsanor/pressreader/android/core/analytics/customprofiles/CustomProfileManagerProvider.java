package com.evsanor.pressreader.android.core.analytics.customprofiles;

import android.content.Context;

/**
 * Makes the custom profile manager.
 */
public final class CustomProfileManagerProvider implements javax.inject.Provider<CustomProfileManager> {

    public final javax.inject.Provider contextProvider;
    public final int kind;

    public CustomProfileManagerProvider(javax.inject.Provider contextProvider, int kind) {
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    @Override
    public CustomProfileManager get() {
        return new CustomProfileManager((Context) contextProvider.get());
    }
}
