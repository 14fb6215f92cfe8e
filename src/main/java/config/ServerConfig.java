package config;

import network.ServerConfiguration;

/** The backend server in use, as the publication lists ask for it. */
public final class ServerConfig {
    private static final ServerConfig INSTANCE = new ServerConfig();

    /** A backend server: the address its requests go to. */
    public static final class Server {
        public final String url;

        public Server(String url) {
            this.url = url;
        }
    }

    private ServerConfig() {
    }

    public static ServerConfig instance() {
        return INSTANCE;
    }

    /** The configured server, or null before the server configuration is made. */
    public Server current() {
        ServerConfiguration configuration = ServerConfiguration.instance;
        return configuration == null ? null : new Server(configuration.serverPath);
    }
}
