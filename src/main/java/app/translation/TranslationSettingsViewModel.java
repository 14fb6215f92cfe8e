package app.translation;

import androidx.lifecycle.ViewModel;

import app.core.ServiceLocator;
import config.UserSettings;

/** Holds the settings that the translation screen reads and writes. */
public class TranslationSettingsViewModel extends ViewModel {
    public final Settings settings = new Settings(ServiceLocator.getInstance().getUserSettings());

    /** The translation preferences, kept in the user settings store. */
    public static final class Settings {
        public final UserSettings store;

        public Settings(UserSettings store) {
            this.store = store;
        }
    }
}
