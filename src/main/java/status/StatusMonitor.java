package status;

/**
 * Watches the state of the general info requests.
 */
public final class StatusMonitor {
}
