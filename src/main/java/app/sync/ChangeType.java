package app.sync;

/**
 * How a locally kept item changed.
 */
public enum ChangeType {
    ADDED, UPDATED, REMOVED
}
