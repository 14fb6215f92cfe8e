package status;

/**
 * The device's location state.
 */
public final class LocationState {
}
