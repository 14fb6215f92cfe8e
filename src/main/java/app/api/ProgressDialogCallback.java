package app.api;

/**
 * The server configuration that clientProvider gives to the service configuration.
 */
public final class ProgressDialogCallback {
}
