package events;

/**
 * Posted on the event bus when the user's status changed and the featured caches were dropped.
 */
public class StatusChangedEvent {
}
