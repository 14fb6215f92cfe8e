/*
 * Builds one of two view models on each get call, choosing by kind, from four injected providers.
 * Kind 0 takes a BundleSubscriptionManager, ResourceManager, AppConfiguration and ServiceLookup
 * and builds a PublicationViewModel. Every other kind takes a DataRepository, AnalyticsService,
 * DataSource and DataCache and builds a DataViewModel. Each call asks the providers again, from
 * first to fourth, and returns a new instance.
 */
package app.publications2;

import app.analytics.AnalyticsService;
import config.AppConfiguration;
import data.DataCache;
import data.DataRepository;
import data.DataSource;
import app.model.ResourceManager;
import app.model.ServiceLookup;
import screens.DataViewModel;
import subscriptions.BundleSubscriptionManager;

public final class ProviderFactory implements javax.inject.Provider {
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    /**
     * Selects the branch in get. Only 0 is matched explicitly, so any other value, including a
     * negative one, yields a DataViewModel.
     */
    public final int kind;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Each provider's value is cast to the type its position expects, so a provider
                // wired into the wrong slot throws ClassCastException here.
                final Object value = this.firstProvider.get();
                final BundleSubscriptionManager obj = (BundleSubscriptionManager) value;
                final Object value2 = this.secondProvider.get();
                final ResourceManager obj2 = (ResourceManager) value2;
                final Object value3 = this.thirdProvider.get();
                final AppConfiguration obj3 = (AppConfiguration) value3;
                final Object value4 = this.fourthProvider.get();
                final ServiceLookup obj4 = (ServiceLookup) value4;
                return new PublicationViewModel(obj, obj2, obj3, obj4);
            }
            default: {
                final Object value5 = this.firstProvider.get();
                final DataRepository obj5 = (DataRepository) value5;
                final Object value6 = this.secondProvider.get();
                final AnalyticsService obj6 = (AnalyticsService) value6;
                final Object value7 = this.thirdProvider.get();
                final DataSource obj7 = (DataSource) value7;
                final Object value8 = this.fourthProvider.get();
                final DataCache obj8 = (DataCache) value8;
                return new DataViewModel(obj5, obj6, obj7, obj8);
            }
        }
    }

    /**
     * The provider order must match the argument order of the view model that kind selects.
     */
    public ProviderFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, int kind) {
        this.kind = kind;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }
}
