package network;

/**
 * The app graph's API factory: it hands out the reachability that it wraps.
 */
public final class ProviderFactory implements jo.a_2 {

    public final jo.a_2 reachabilityProvider;
    public final int kind;

    public ProviderFactory(jo.a_2 reachabilityProvider, int kind) {
        this.reachabilityProvider = reachabilityProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return reachabilityProvider.get();
    }
}
