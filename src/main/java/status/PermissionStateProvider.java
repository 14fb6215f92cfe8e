package status;

/**
 * Makes the permission state.
 */
public final class PermissionStateProvider implements javax.inject.Provider<PermissionState> {

    @Override
    public PermissionState get() {
        return new PermissionState();
    }

    public static final class InstanceHolder {
        public static final PermissionStateProvider INSTANCE = new PermissionStateProvider();
    }
}
