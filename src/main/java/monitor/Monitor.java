package monitor;

/**
 * A saved search monitor: the monitor's id on the service, its own id and name.
 */
public class Monitor {
    public long id;
    public long monitorId;
    public String name;

    public Monitor() {
    }

    public Monitor(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
