package servers;

/**
 * Picks the backend server that requests go to, and moves to another one when a server fails.
 * Callers wait on the selector while isRunning is true.
 */
public interface ServerSelector {
    boolean isRunning();

    String resolveUrl(String url);

    boolean trySwitchServer();
}
