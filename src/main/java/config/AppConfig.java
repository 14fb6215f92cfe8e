package config;

import com.google.gson.JsonObject;

/** The app configuration from the server; options are copied onto the settings. */
public final class AppConfig {
    public JsonObject options;
    /** Where relative image paths of the config are resolved. */
    public String baseUrl;
}
