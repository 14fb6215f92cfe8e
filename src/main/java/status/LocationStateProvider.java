package status;

/**
 * Makes the location state.
 */
public final class LocationStateProvider implements jo.a_2<LocationState> {

    @Override
    public LocationState get() {
        return new LocationState();
    }

    public static final class InstanceHolder {
        public static final LocationStateProvider INSTANCE = new LocationStateProvider();
    }
}
