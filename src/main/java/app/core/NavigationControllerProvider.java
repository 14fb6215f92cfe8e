/*
 * Provides a navigation controller, a remote books source, a search model, an analytics service, a
 * JSON file reader or an activity tracker, chosen by an integer kind. getNavigationController
 * serves kind 0 and every kind above 5.
 */
package app.core;

import java.util.Objects;

import app.analytics.AnalyticsService;
import transitions.AccountAuthorizer;
import context.ContextModule;
import data.JsonFileReader;
import datasource.BooksRemoteDataSource;
import dependencies.CoreDependencies;
import imaging.ImageSourceBuilder;
import modules.AppDependencies;
import app.catalog2.PublicationFilterSearchModel;

public final class NavigationControllerProvider implements javax.inject.Provider {
    public final int kind;
    public final Object source;

    /**
     * Kind 0 delegates to PageControllerModule, which throws while its controller is unset; every
     * other kind reads ContextModule's field and fails its null check when that field is null.
     */
    public final AccountAuthorizer getNavigationController() {
        switch (kind) {
            case 0:
                return ((PageControllerModule) source).getNavigationController();
            default:
                {
                    AccountAuthorizer navigationController = ((ContextModule) source).navigationController;
                    Objects.requireNonNull(navigationController, "Cannot return null from a non-@Nullable @Provides method");
                    return navigationController;
                }
        }
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return getNavigationController();
            case 1:
                {
                    ComponentDependencies dependencies = (ComponentDependencies) source;
                    // Kind 1 wraps dependencies.storage with no null check.
                    return new BooksRemoteDataSource(dependencies.storage);
                }
            case 2:
                {
                    Objects.requireNonNull((ImageSourceBuilder) source);
                    boolean filtersEnabled = ServiceLocator.getInstance().getSettings().search.filtersEnabled;
                    // The second argument is the opposite of the filter setting: with
                    // filtersEnabled true it is false. Each call builds a new model.
                    return new PublicationFilterSearchModel(true, !filtersEnabled, 14);
                }
            case 3:
                {
                    AnalyticsService analyticsService = ((CoreDependencies) source).analyticsService;
                    Objects.requireNonNull(analyticsService, "Cannot return null from a non-@Nullable @Provides method");
                    return analyticsService;
                }
            case 4:
                {
                    JsonFileReader jsonFileReader = ((AppDependencies) source).jsonFileReader;
                    Objects.requireNonNull(jsonFileReader, "Cannot return null from a non-@Nullable @Provides method");
                    return jsonFileReader;
                }
            case 5:
                {
                    // Kind 5 reads app.di3.AppDependencies, not the modules class used in kind 4.
                    AccountAuthorizer activityTracker = ((app.di3.AppDependencies) source).activityTracker;
                    Objects.requireNonNull(activityTracker, "Cannot return null from a non-@Nullable @Provides method");
                    return activityTracker;
                }
            // Kinds 6 and above reach getNavigationController(), whose non-zero branch needs a
            // ContextModule source.
            default:
                return getNavigationController();
        }
    }

    public NavigationControllerProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
