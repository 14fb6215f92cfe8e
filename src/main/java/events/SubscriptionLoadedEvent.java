package events;

/**
 * Posted on the event bus when the subscription of a service was loaded.
 */
public class SubscriptionLoadedEvent {
}
