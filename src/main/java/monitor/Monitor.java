package monitor;

/**
 * A saved search monitor: the monitor's id on the service, its own id and name.
 */
public class Monitor {
    public long id;
    public long monitorId;
    public String name;
}
