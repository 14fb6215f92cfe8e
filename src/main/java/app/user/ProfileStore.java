package app.user;

/**
 * Where the settings screen keeps the user's profile settings (settings.SettingsStore).
 */
public interface ProfileStore {
}
