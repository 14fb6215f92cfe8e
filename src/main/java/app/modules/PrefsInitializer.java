package app.modules;

import android.content.Context;

/**
 * Made once at the start of the bootstrap, before the service locator, with the version of the
 * preference layout that the app expects.
 */
public final class PrefsInitializer {
    public final Context context;
    public final int version;

    public PrefsInitializer(Context context, int version) {
        this.context = context;
        this.version = version;
    }
}
