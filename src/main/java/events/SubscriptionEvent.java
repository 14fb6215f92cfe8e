package events;

/** Posted on the event bus when a subscription of the current service changed. */
public class SubscriptionEvent {
}
