package status;

/**
 * Makes the network state.
 */
public final class NetworkStateProvider implements javax.inject.Provider<NetworkState> {

    @Override
    public NetworkState get() {
        return new NetworkState();
    }

    public static final class InstanceHolder {
        public static final NetworkStateProvider INSTANCE = new NetworkStateProvider();
    }
}
