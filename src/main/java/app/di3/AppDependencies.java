/*
 * Immutable bundle of the twelve objects behind the component. Each field is set once in the
 * constructor and read later by the providers built in AppComponent and by its inject method.
 */
package app.di3;

import android.content.Context;

import transitions.AccountAuthorizer;
import app.activation.ServiceAuthorizer;
import app.analytics.AnalyticsService;
import app.model.ServiceLookup;
import service.ServiceMapper;
import config.AppConfiguration;
import config.Credentials;
import config.UserSettings;
import hotspot.HotSpotHelper;
import network.NetworkInfo;
import translation.TranslationRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AppDependencies {
    public final UserSettings preferences;
    public final AppConfiguration settings;
    public final TranslationRepository translationRepository;
    public final AnalyticsService accountProvider;
    public final HotSpotHelper downloadManager;
    public final Credentials storage;
    public final AccountAuthorizer activityTracker;
    public final ServiceMapper serviceMapper;
    public final NetworkInfo networkInfo;
    public final ServiceAuthorizer configProvider;
    public final ServiceLookup apiClient;
    public final Context context;

    public AppDependencies(
            UserSettings preferences,
            AppConfiguration settings,
            TranslationRepository translationRepository,
            AnalyticsService accountProvider,
            HotSpotHelper downloadManager,
            Credentials storage,
            AccountAuthorizer activityTracker,
            ServiceMapper serviceMapper,
            NetworkInfo networkInfo,
            ServiceAuthorizer configProvider,
            ServiceLookup apiClient,
            Context context) {
        // Only translationRepository, serviceMapper and context are checked here, and each throws
        // at construction if null. The other nine may be null, and such a value fails only later.
        // For example, a null storage throws NullPointerException only when ContextProvider id 0
        // is asked for it.
        Intrinsics.checkNotNullParameter(translationRepository, "translationRepository");
        Intrinsics.checkNotNullParameter(serviceMapper, "serviceMapper");
        Intrinsics.checkNotNullParameter(context, "context");
        this.preferences = preferences;
        this.settings = settings;
        this.translationRepository = translationRepository;
        this.accountProvider = accountProvider;
        this.downloadManager = downloadManager;
        this.storage = storage;
        this.activityTracker = activityTracker;
        this.serviceMapper = serviceMapper;
        this.networkInfo = networkInfo;
        this.configProvider = configProvider;
        this.apiClient = apiClient;
        this.context = context;
    }
}
