package events;

/** Posted when the list of the account's services has changed. */
public final class ServicesUpdatedEvent {
}
