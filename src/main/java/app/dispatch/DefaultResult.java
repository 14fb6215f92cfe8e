package app.dispatch;

/**
 * The result given when nothing else is.
 */
public final class DefaultResult {
}
