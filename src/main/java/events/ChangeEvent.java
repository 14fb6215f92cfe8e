package events;

/**
 * Posted on the event bus when the catalog's bundles changed.
 */
public class ChangeEvent {
}
