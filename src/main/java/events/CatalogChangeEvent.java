package events;

/**
 * Posted on the event bus when what the catalog lists changed (favourites, order); cached lists go.
 */
public class CatalogChangeEvent {
}
