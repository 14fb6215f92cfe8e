package app.events;

/**
 * Posted when a purchased item has changed, so its views refresh.
 */
public final class ItemUpdatedEvent {
}
