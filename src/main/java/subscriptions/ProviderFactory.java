/*
 * Builds one of four objects per call, chosen by kind, from what the two wrapped javax.inject
 * providers supply. Kinds 0, 1 and 2 build BundleSubscriptionManager, ParamsLoader and
 * AnalyticsTracker, and every other kind falls through to AuthClient. The static methods fix the
 * kind for the first two cases, so callers only have to pass providers whose types match the casts
 * in get.
 */
package subscriptions;

import android.content.Context;

import app.model.ServiceLookup;

import repository.SubscriptionRepository;

import app.analytics.AnalyticsService;

import threading.ThreadProvider;

import tracking.AnalyticsTracker;

import auth.AuthClient;

import config.AppConfiguration;
import config.Credentials;
import config.ParamsLoader;

public final class ProviderFactory
implements javax.inject.Provider {
    /**
     * Selects the branch in get. first and second must supply the types that branch casts to, in
     * that order, or the cast throws ClassCastException.
     */
    public final int kind;
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;

    public ProviderFactory(javax.inject.Provider first, javax.inject.Provider second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Each call asks both providers again and constructs a new object; nothing is cached here.
     * Example: createParamsLoader(ctx, lookup) gives kind 1, and get returns new
     * ParamsLoader(ctx.get(), lookup.get()).
     */
    @Override
    public final Object get() {
        int index = this.kind;
        switch (index) {
            case 0: {
                Context context = (Context) this.first.get();
                SubscriptionRepository subscriptionRepository = (SubscriptionRepository) this.second.get();
                return new BundleSubscriptionManager(context, subscriptionRepository);
            }
            case 1: {
                Context context2 = (Context) this.first.get();
                ServiceLookup serviceLookup = (ServiceLookup) this.second.get();
                return new ParamsLoader(context2, serviceLookup);
            }
            case 2: {
                ThreadProvider threads = (ThreadProvider) this.first.get();
                AnalyticsService service2 = (AnalyticsService) this.second.get();
                return new AnalyticsTracker(threads, service2);
            }
        }
        // Every kind other than 0, 1 or 2 ends up here.
        Credentials credentials2 = (Credentials) this.first.get();
        AppConfiguration configuration2 = (AppConfiguration) this.second.get();
        return new AuthClient(credentials2, configuration2);
    }

    public static ProviderFactory createBundleSubscriptionManager(javax.inject.Provider context, javax.inject.Provider subscriptionRepository) {
        return new ProviderFactory(context, subscriptionRepository, 0);
    }

    public static ProviderFactory createParamsLoader(javax.inject.Provider context, javax.inject.Provider serviceLookup) {
        return new ProviderFactory(context, serviceLookup, 1);
    }

    /**
     * Same as createBundleSubscriptionManager, giving kind 0.
     */
    public static ProviderFactory createFirst(javax.inject.Provider context, javax.inject.Provider subscriptionRepository) {
        return createBundleSubscriptionManager(context, subscriptionRepository);
    }

    /**
     * Same as createParamsLoader, giving kind 1.
     */
    public static ProviderFactory createSecond(javax.inject.Provider context, javax.inject.Provider serviceLookup) {
        return createParamsLoader(context, serviceLookup);
    }
}
