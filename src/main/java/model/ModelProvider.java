package model;

import android.content.Context;

import app.account3.AccountMigrationContext;
import app.activation.ServiceAuthorizer;
import app.catalog.PublicationIndex;
import app.database.FilterDatabase;
import app.model.DatabaseProvider;
import app.model.Reachability;
import app.model.ServiceLookup;
import config.AppConfiguration;
import config.Credentials;
import config.UserSettings;
import filters.FilterSource;
import hotspot.HotSpotHelper;
import loyalty.LoyaltyProgram;
import loyalty.LoyaltyService;

/**
 * One class serves four providers of the app graph over four upstream providers; kind picks what
 * get() builds: 0 the database, 1 the service authorizer, 2 the newspaper (filter) database,
 * 3 the loyalty service.
 */
public final class ModelProvider implements javax.inject.Provider {

    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final javax.inject.Provider third;
    public final javax.inject.Provider fourth;
    public final int kind;

    public ModelProvider(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, javax.inject.Provider fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    /**
     * Kind 0: context, user settings, credentials and configuration.
     */
    public static ModelProvider forDatabase(javax.inject.Provider context, javax.inject.Provider userSettings, javax.inject.Provider credentials, javax.inject.Provider appConfiguration) {
        return new ModelProvider(context, userSettings, credentials, appConfiguration, 0);
    }

    /**
     * Kind 2: service lookup, publication index, configuration and the issue store.
     */
    public static ModelProvider forNewspapers(javax.inject.Provider serviceLookup, javax.inject.Provider publicationIndex, javax.inject.Provider appConfiguration, javax.inject.Provider issueStore) {
        return new ModelProvider(serviceLookup, publicationIndex, appConfiguration, issueStore, 2);
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new DatabaseProvider((Context) first.get());
            case 1:
                return new ServiceAuthorizer((UserSettings) first.get(), (Credentials) second.get(), (ServiceLookup) third.get(), (AccountMigrationContext) fourth.get());
            case 2:
                return new FilterDatabase((ServiceLookup) first.get(), (PublicationIndex) second.get(), (AppConfiguration) third.get(), (FilterSource) fourth.get());
            default:
                return new LoyaltyService((Reachability) first.get(), (HotSpotHelper) second.get(), (AppConfiguration) third.get(), (LoyaltyProgram) fourth.get());
        }
    }
}
