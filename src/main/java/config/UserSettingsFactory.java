package config;

import android.content.Context;

/**
 * Factory of the user settings; UserSettings reads them from the context alone.
 */
public final class UserSettingsFactory {

    private UserSettingsFactory() {
    }

    public static javax.inject.Provider<UserSettings> create(javax.inject.Provider contextProvider, javax.inject.Provider appConfigurationProvider,
                                              javax.inject.Provider credentialsProvider) {
        return () -> new UserSettings((Context) contextProvider.get());
    }
}
