package events;

/**
 * Posted on the event bus when the list of services changed; lists of services no longer there go.
 */
public class CatalogRefreshEvent {
}
