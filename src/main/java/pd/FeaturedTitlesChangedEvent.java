package pd;

/**
 * Posted on the event bus when the featured titles of the catalog were stored anew.
 */
public class FeaturedTitlesChangedEvent {
}
