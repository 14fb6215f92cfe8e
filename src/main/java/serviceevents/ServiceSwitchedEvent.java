package serviceevents;

/** The user switched to another service; the active one is read from the service manager. */
public final class ServiceSwitchedEvent {
}
