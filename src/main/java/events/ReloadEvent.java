package events;

/**
 * Posted on the event bus when the bundles should be reloaded where their details are missing.
 */
public class ReloadEvent {
}
