package config;

import com.google.gson.JsonObject;

/** The app configuration from the server; options are copied onto the settings. */
public final class AppConfig {
    public JsonObject options;
    /** Where relative image paths of the config are resolved. */
    public String baseUrl;

    /** The current config, as the config repository last stored it. */
    private static final ho.a_2<AppConfig> current = new ho.a_2<>();

    public static ho.a_2<AppConfig> fetch() {
        return current;
    }
}
