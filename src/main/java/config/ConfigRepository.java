package config;

import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/** Keeps the current AppConfig, saved as JSON under "config" in its storage. */
public final class ConfigRepository {
    public final SharedPreferences storage;
    public final Gson gson;
    public final Owner owner;
    public AppConfig config;

    public ConfigRepository(SharedPreferences storage, Gson gson, Owner owner) {
        this.storage = storage;
        this.gson = gson;
        this.owner = owner;
    }

    /** Holds the settings that follow each new config. */
    public static final class Owner {
        public final Settings settings = new Settings();
    }

    public static final class Settings {
        public JsonObject options;
    }
}
