package app.catalog3;

import app.server.ServerConfig;
import servers.ServerSelector;

import java.util.HashSet;

/**
 * Uses the server of the configured server mode unless a server was chosen, and on failure
 * switches to a server from ServiceRequest.serverUrls not tried yet.
 */
public final class DefaultServerSelector implements ServerSelector {
    public final HashSet<String> tried = new HashSet<>();

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public String resolveUrl(String url) {
        return url != null ? url : ServerConfig.serverPaths.get(ServerConfig.serverMode);
    }

    @Override
    public synchronized boolean trySwitchServer() {
        if (ServiceRequest.currentServer != null) {
            tried.add(ServiceRequest.currentServer);
        }
        for (String key : ServiceRequest.getServerKeys()) {
            if (!tried.contains(key)) {
                ServiceRequest.currentServer = key;
                return true;
            }
        }
        return false;
    }
}
