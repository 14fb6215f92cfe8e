package events;

/**
 * Posted on the event bus when the catalogs were wiped; cached newspaper lists and pending reloads go.
 */
public class CatalogResetEvent {
}
