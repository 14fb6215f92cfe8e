/*
 * Provides one of several values, chosen by an integer kind fixed at construction. Kind 0 builds a
 * license data source from a ComponentDependencies, kind 1 builds an AppInfo from ServiceLocator's
 * credentials and settings, kinds 2 and 3 return configuration held by dependency objects, and any
 * other kind returns ServiceLocator's analytics tracker.
 */
package app.core;

import java.util.Objects;

import app.analytics.AnalyticsService;
import appinfo.AppInfo;
import app.device.DeviceUtils;
import config.AppConfiguration;
import config.Credentials;
import datasource.LicenseRemoteDataSource;
import dependencies.CoreDependencies;
import app.model.ServiceLookup;
import app.di2.AppDependencies;

/**
 * The source must have the type that the chosen kind's branch casts to; otherwise get() throws
 * ClassCastException.
 */
public final class AppInfoProvider implements javax.inject.Provider {
    public final int kind;
    public final Object source;

    /**
     * The DeviceUtils is only checked for null; the tracker comes from ServiceLocator and fails
     * the Kotlin null check if that field is null.
     */
    public static AnalyticsService getAnalyticsTracker(DeviceUtils deviceUtils) {
        Objects.requireNonNull(deviceUtils);
        AnalyticsService analyticsTracker = ServiceLocator.getInstance().analyticsTracker;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(analyticsTracker, "getInstance().analyticsTracker");
        return analyticsTracker;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    // Passes storage and titles on with no null check, unlike the other branches.
                    ComponentDependencies dependencies = (ComponentDependencies) this.source;
                    ServiceLookup storage = dependencies.storage;
                    Credentials titles = dependencies.titles;
                    return new LicenseRemoteDataSource(storage, titles);
                }
            case 1:
                {
                    Objects.requireNonNull((ContextHolder) this.source);
                    Credentials credentials = ServiceLocator.getInstance().credentials;
                    // With localTitlesEnabled true the first AppInfo argument is
                    // credentials.localizedTitle; with it false, orderedEditionsTitle is passed
                    // twice.
                    String title = ServiceLocator.getInstance().getSettings().editions.localTitlesEnabled ? credentials.localizedTitle : credentials.orderedEditionsTitle;
                    String orderedEditionsTitle = credentials.orderedEditionsTitle;
                    String armenianEditionTitle = credentials.armenianEditionTitle;
                    String size = credentials.size;
                    String inlineEditionTitle = credentials.inlineEditionTitle;
                    String defaultTitle = credentials.defaultTitle;
                    String myEditionsTitle = credentials.myEditionsTitle;
                    String myLibraryTitle = credentials.myLibraryTitle;
                    int count = credentials.getCount();
                    return new AppInfo(title, orderedEditionsTitle, armenianEditionTitle, size, inlineEditionTitle, defaultTitle, myEditionsTitle, myLibraryTitle, count);
                }
            case 2:
                {
                    AppConfiguration appConfiguration = ((CoreDependencies) this.source).appConfiguration;
                    Objects.requireNonNull(appConfiguration, "Cannot return null from a non-@Nullable @Provides method");
                    return appConfiguration;
                }
            case 3:
                {
                    Credentials credentials = ((AppDependencies) this.source).generalInfo;
                    Objects.requireNonNull(credentials, "Cannot return null from a non-@Nullable @Provides method");
                    return credentials;
                }
            default:
                // Every kind other than 0 to 3, for example 4 or -1, lands here and needs a
                // DeviceUtils source.
                return getAnalyticsTracker((DeviceUtils) this.source);
        }
    }

    public AppInfoProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Kind 1, so the context holder is only null-checked and the AppInfo is read from
     * ServiceLocator each time get() is called.
     */
    public static AppInfoProvider create(ContextHolder contextHolder) {
        return new AppInfoProvider(contextHolder, 1);
    }
}
