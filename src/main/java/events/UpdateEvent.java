package events;

/**
 * Posted on the event bus when the user's bundles changed.
 */
public class UpdateEvent {
}
