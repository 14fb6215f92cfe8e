package status;

/**
 * Makes the network state.
 */
public final class NetworkStateProvider implements jo.a_2<NetworkState> {

    @Override
    public NetworkState get() {
        return new NetworkState();
    }

    public static final class InstanceHolder {
        public static final NetworkStateProvider INSTANCE = new NetworkStateProvider();
    }
}
