package status;

/** The state of a service as its status stream reports it: ready, and whether a sync is due for payload. */
public final class ServiceStatus {
    public final boolean ready;
    public final boolean needsSync;
    public final String payload;

    public ServiceStatus(boolean ready, boolean needsSync, String payload) {
        this.ready = ready;
        this.needsSync = needsSync;
        this.payload = payload;
    }

    public boolean isReady() {
        return ready;
    }
}
