/*
 * Returns, per kind, either a DateUtils result for a Context from provider, or a new HashSet built
 * from the AnalyticsTracker that provider yields, after it passes through ms.a_2.T. create selects
 * the set branch.
 */
package app.core;

import android.content.Context;

import java.util.HashSet;

import app.analytics.AnalyticsTracker;
import app.util.DateUtils;

public final class TrackerSetProviderFactory implements javax.inject.Provider {

    public final Object source;
    public final javax.inject.Provider provider;
    public final int kind;

    public TrackerSetProviderFactory(Object source, javax.inject.Provider provider, int kind){
        this.source = source;
        this.provider = provider;
        this.kind = kind;
    }

    public static TrackerSetProviderFactory create(ContextHolder contextHolder,
                                           javax.inject.Provider firebaseProvider) {
        return new TrackerSetProviderFactory(contextHolder, firebaseProvider, 1);
    }

    @Override
    public final Object get() {
        switch (kind){
            case 0:
                return ((DateUtils) source).provide((Context) provider.get());
            case 1:
            default:
                // Kind 1 and any kind other than 0 land here; provider must yield an
                // AnalyticsTracker or the cast throws, and each call builds a fresh mutable set.
                return new HashSet<>(ms.a_2.T((AnalyticsTracker) provider.get()));
        }
    }

}
