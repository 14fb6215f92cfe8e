package config;

import android.content.Context;

import app.model.ServiceLookup;
import theme.Theme;

/**
 * One class serves two providers of the app graph; kind picks what get() builds. Kind 0 makes the
 * user settings, kind 1 the theme.
 */
public final class SettingsProvider implements javax.inject.Provider {

    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider second;
    public final javax.inject.Provider third;
    public final int kind;

    public SettingsProvider(javax.inject.Provider contextProvider, javax.inject.Provider second, javax.inject.Provider third, int kind) {
        this.contextProvider = contextProvider;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /**
     * Kind 0: the second provider yields the AppConfiguration and the third the Credentials.
     */
    public static SettingsProvider create(javax.inject.Provider contextProvider, javax.inject.Provider appConfiguration, javax.inject.Provider credentials) {
        return new SettingsProvider(contextProvider, appConfiguration, credentials, 0);
    }

    @Override
    public Object get() {
        Context context = (Context) contextProvider.get();
        if (kind == 0) {
            return new UserSettings(context);
        }
        return new Theme(context, (Credentials) second.get(), (ServiceLookup) third.get());
    }
}
