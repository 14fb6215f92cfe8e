// Stands in for the configuration of the in-app support (help desk) SDK, which the Maven registry
// here doesn't serve: it keeps the values the app sets and sends nothing.
package support;

public class SupportConfig {
    public static String appName;

    public String userId;
    public String key;
    public boolean logsEnabled;
    public boolean eventsEnabled;
    public boolean initialized;
    public boolean loaded;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void initialize() {
        initialized = true;
    }

    public void load() {
        loaded = true;
    }

    public boolean isLogsEnabled() {
        return logsEnabled;
    }

    public void setLogsEnabled(boolean logsEnabled) {
        this.logsEnabled = logsEnabled;
    }

    public boolean isEventsEnabled() {
        return eventsEnabled;
    }

    public void setEventsEnabled(boolean eventsEnabled) {
        this.eventsEnabled = eventsEnabled;
    }
}
