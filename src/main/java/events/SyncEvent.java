package events;

/**
 * Posted on the event bus when the subscriptions were synced.
 */
public class SyncEvent {
}
