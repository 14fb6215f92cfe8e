package app.events;

/**
 * Posted on the event bus when the user signed in or out.
 */
public class AuthChangedEvent {
}
