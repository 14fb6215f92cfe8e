package ads;

/**
 * Tracks ad impressions for the app graph.
 */
public final class AdTracker {
}
