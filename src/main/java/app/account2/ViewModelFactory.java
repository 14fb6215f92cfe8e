/*
 * Provider that builds a new view model on each get from six other providers: type 0 yields an
 * AccountViewModel and any other type a SettingsViewModel. Both branches call all six providers in
 * order and cast the results, so the providers must be passed in the parameter order of the chosen
 * view model's constructor.
 */
package app.account2;

import app.activation.ServiceAuthorizer;
import app.analytics.AnalyticsService;
import app.catalog2.CaptionedCardStore;
import config.AppConfiguration;
import config.Credentials;
import app.model.ResourceManager;
import app.model.ServiceLookup;
import app.publications2.SettingsViewModel;
import books.BooksRepository;
import data.JsonFileReader;
import app.storage.Storage;
import app.user.ProfileStore;

/**
 * Builds one of two view models, chosen by {@code type}, from six providers.
 */
public final class ViewModelFactory implements javax.inject.Provider {
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider sixthProvider;
    /**
     * Only 0 is tested; every other value builds the SettingsViewModel.
     */
    public final int type;

    @Override
    public final Object get() {
        // Nothing is cached: each call queries every provider again and returns a new instance.
        switch (this.type) {
            case 0:
                Object obj = this.firstProvider.get();
                Object obj2 = this.secondProvider.get();
                Object obj3 = this.thirdProvider.get();
                Object obj4 = this.fourthProvider.get();
                Object obj5 = this.fifthProvider.get();
                Object obj6 = this.sixthProvider.get();
                // Cast order follows the constructor: analytics, configuration, credentials,
                // service lookup, authorizer, JSON reader.
                return new AccountViewModel((AnalyticsService) obj, (AppConfiguration) obj2, (Credentials) obj3, (ServiceLookup) obj4, (ServiceAuthorizer) obj5, (JsonFileReader) obj6);
            default:
                Object obj7 = this.firstProvider.get();
                Object obj8 = this.secondProvider.get();
                Object obj9 = this.thirdProvider.get();
                Object obj10 = this.fourthProvider.get();
                Object obj11 = this.fifthProvider.get();
                Object obj12 = this.sixthProvider.get();
                // Here the same six slots carry configuration, books repository, resource manager,
                // profile store, card store and storage.
                return new SettingsViewModel((AppConfiguration) obj7, (BooksRepository) obj8, (ResourceManager) obj9, (ProfileStore) obj10, (CaptionedCardStore) obj11, (Storage) obj12);
        }
    }

    public ViewModelFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, int i) {
        this.type = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
    }
}
