package com.evsanor.pressreader.android.core.analytics.customprofiles;

import android.content.Context;

/**
 * Manages the custom analytics profiles.
 */
public final class CustomProfileManager {
    public final Context context;

    public CustomProfileManager(Context context) {
        this.context = context;
    }
}
