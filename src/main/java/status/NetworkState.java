package status;

/**
 * The device's network state, as the profile repository reads it.
 */
public final class NetworkState {
}
