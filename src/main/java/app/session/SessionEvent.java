package app.session;

/**
 * The user's session changed (started, renewed or ended), so what depends on it is loaded again.
 */
public class SessionEvent {
}
