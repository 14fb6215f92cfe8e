package settings;

import android.content.Context;

import app.user.ProfileStore;

/**
 * The settings screen's store of the user's profile settings.
 */
public final class SettingsStore implements ProfileStore {
    public final Context context;

    public SettingsStore(Context context) {
        this.context = context;
    }
}
