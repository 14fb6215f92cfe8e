package events;

/**
 * Posted on the event bus when the catalog's newspapers changed, so cached lists are stale.
 */
public class CatalogEvent {
}
