package network;

import android.content.SharedPreferences;

/**
 * The server path and the preferences it is read with. One instance is shared: the creator stores
 * it in instance, locking on Companion.
 */
public final class ServerConfiguration {
    public static final Companion Companion = new Companion();
    public static ServerConfiguration instance;

    public final String serverPath;
    public final SharedPreferences preferences;

    public ServerConfiguration(String serverPath, SharedPreferences preferences) {
        this.serverPath = serverPath;
        this.preferences = preferences;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
