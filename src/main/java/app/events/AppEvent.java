package app.events;

/**
 * An app-wide event posted on the bus.
 */
public class AppEvent {
}
