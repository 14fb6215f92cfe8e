package status;

/**
 * Makes the location state.
 */
public final class LocationStateProvider implements javax.inject.Provider<LocationState> {

    @Override
    public LocationState get() {
        return new LocationState();
    }

    public static final class InstanceHolder {
        public static final LocationStateProvider INSTANCE = new LocationStateProvider();
    }
}
