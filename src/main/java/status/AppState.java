package status;

/**
 * Whether the app is in the foreground.
 */
public final class AppState {
}
