package app.catalog3;

import app.server.ServerConfig;
import servers.ServerSelector;

import java.net.URI;
import java.util.HashSet;

/**
 * Uses the server of the configured server mode unless a server was chosen, and on failure
 * switches to a server from ServiceRequest.serverUrls (the server modes) not tried yet.
 */
public final class DefaultServerSelector implements ServerSelector {
    public final HashSet<String> tried = new HashSet<>();

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public String resolveUrl(String url) {
        // A mode's path (test/qa/services) lies on the productive server's host.
        return URI.create(ServerConfig.serverPaths.get("Productive"))
                .resolve(url != null ? url : ServerConfig.serverPaths.get(ServerConfig.serverMode)).toString();
    }

    @Override
    public synchronized boolean trySwitchServer() {
        tried.add(ServiceRequest.currentServer != null ? ServiceRequest.currentServer : ServerConfig.serverMode);
        for (String key : ServiceRequest.getServerKeys()) {
            if (!tried.contains(key)) {
                ServiceRequest.currentServer = key;
                return true;
            }
        }
        // None answered: the next request starts again from the server mode's own server.
        tried.clear();
        ServiceRequest.currentServer = null;
        return false;
    }
}
