package events;

/**
 * Posted on the event bus when the bundles and products of the current service should be loaded again.
 */
public class RefreshEvent {
}
