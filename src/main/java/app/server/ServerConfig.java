package app.server;

import java.util.HashMap;

import app.http.HttpSettings;

/**
 * The backend server paths by server mode, and the mode in use. "Productive" maps to the
 * server_path resource.
 */
public final class ServerConfig {
    public static final HttpSettings defaults = new HttpSettings();
    public static final HashMap<String, String> serverPaths = new HashMap<>();
    public static i7.a_2 contextHelper;
    public static String serverMode;

    private ServerConfig() {
    }
}
