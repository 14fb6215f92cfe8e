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
public final class ModelProvider implements jo.a_2 {

    public final jo.a_2 first;
    public final jo.a_2 second;
    public final jo.a_2 third;
    public final jo.a_2 fourth;
    public final int kind;

    public ModelProvider(jo.a_2 first, jo.a_2 second, jo.a_2 third, jo.a_2 fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    /**
     * Kind 0: context, user settings, credentials and configuration.
     */
    public static ModelProvider forDatabase(jo.a_2 context, jo.a_2 userSettings, jo.a_2 credentials, jo.a_2 appConfiguration) {
        return new ModelProvider(context, userSettings, credentials, appConfiguration, 0);
    }

    /**
     * Kind 2: service lookup, publication index, configuration and the issue store.
     */
    public static ModelProvider forNewspapers(jo.a_2 serviceLookup, jo.a_2 publicationIndex, jo.a_2 appConfiguration, jo.a_2 issueStore) {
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
