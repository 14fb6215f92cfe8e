package com.evsanor.pressreader.android.core.analytics.customprofiles;

import android.content.Context;

/**
 * Makes the custom profile manager.
 */
public final class CustomProfileManagerProvider implements jo.a_2<CustomProfileManager> {

    public final jo.a_2 contextProvider;
    public final int kind;

    public CustomProfileManagerProvider(jo.a_2 contextProvider, int kind) {
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    @Override
    public CustomProfileManager get() {
        return new CustomProfileManager((Context) contextProvider.get());
    }
}
