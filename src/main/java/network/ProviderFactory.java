package network;

/**
 * The app graph's API factory: it hands out the reachability that it wraps.
 */
public final class ProviderFactory implements javax.inject.Provider {

    public final javax.inject.Provider reachabilityProvider;
    public final int kind;

    public ProviderFactory(javax.inject.Provider reachabilityProvider, int kind) {
        this.reachabilityProvider = reachabilityProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return reachabilityProvider.get();
    }
}
