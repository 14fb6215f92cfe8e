/*
 * Builds one of five dependencies on demand from a single wrapped provider, choosing the type by
 * the id fixed at construction and casting that provider's result to the argument the chosen
 * constructor takes.
 */
package app.analytics;

import app.core.MapHolder;

import java.util.Map;

import app.catalog3.TrialEligibilityLoader;

import kj.ServiceLookupLoader;

import app.model.ServiceLookup;

import vk.HotSpotLoader;

import hotspot.HotSpotHelper;

public final class ProviderFactory2 implements javax.inject.Provider {
    public final int id;
    public final javax.inject.Provider provider;

    // The id given at construction selects which dependency is built
    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // get builds a new instance on every call and asks the wrapped provider again each
                // time.
                return new AnalyticsTracker((HotSpotHelper) this.provider.get());
            case 1:
                return new TrialEligibilityLoader((ServiceLookup) this.provider.get());
            case 2:
                return new MapHolder((Map) this.provider.get());
            case 3:
                return new ServiceLookupLoader((ServiceLookup) this.provider.get());
            // Any id outside 0 to 3, such as 4 or -1, lands here.
            default:
                return new HotSpotLoader((HotSpotHelper) this.provider.get());
        }
    }

    public ProviderFactory2(javax.inject.Provider provider, int id) {
        this.id = id;
        this.provider = provider;
    }

    public static ProviderFactory2 analyticsTracker(javax.inject.Provider provider) {
        return new ProviderFactory2(provider, 0);
    }

    public static ProviderFactory2 mapHolder(javax.inject.Provider provider) {
        return new ProviderFactory2(provider, 2);
    }

    /**
     * Delegates to mapHolder, so it also yields id 2.
     */
    public static ProviderFactory2 ofMapProvider(javax.inject.Provider provider) {
        return mapHolder(provider);
    }
}
