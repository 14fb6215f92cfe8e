package status;

/**
 * The app's granted permissions.
 */
public final class PermissionState {
}
