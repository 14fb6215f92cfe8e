/*
 * Provides one of several values by integer kind: a status monitor, a storage lookup, user
 * settings, an item holder over ServiceLocator's newspaper provider, or a session manager. Each
 * branch casts source to the type it expects.
 */
package app.core;

import java.util.Objects;

import app.database.FilterDatabase;
import config.UserSettings;
import context.ContextModule;
import dependencies.CoreDependencies;
import app.ui.DialogUtils;
import app.model.ServiceLookup;
import app.di2.AppDependencies;
import model.holder.ItemHolder;
import session.SessionManager;
import status.StatusMonitor;

public final class ComponentProvider implements javax.inject.Provider {
    public final int kind;
    public final Object source;

    /**
     * Only kind 1 reads ComponentDependencies.storage; every other kind, kind 3 included, reads
     * AppDependencies.serviceManager.
     */
    public final ServiceLookup getStorage() {
        switch (kind) {
            case 1:
                {
                    ServiceLookup storage = ((ComponentDependencies) this.source).storage;
                    Objects.requireNonNull(storage, "Cannot return null from a non-@Nullable @Provides method");
                    return storage;
                }
            default:
                {
                    ServiceLookup serviceLookup = ((AppDependencies) this.source).serviceManager;
                    Objects.requireNonNull(serviceLookup, "Cannot return null from a non-@Nullable @Provides method");
                    return serviceLookup;
                }
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    Objects.requireNonNull((DialogUtils) source);
                    return new StatusMonitor();
                }
            case 1:
                // Kinds 1 and 3 both call getStorage, but they read different source types: kind 1
                // needs ComponentDependencies and kind 3 needs AppDependencies.
                return getStorage();
            case 2:
                {
                    UserSettings userSettings = ((CoreDependencies) source).userSettings;
                    Objects.requireNonNull(userSettings, "Cannot return null from a non-@Nullable @Provides method");
                    return userSettings;
                }
            case 3:
                return getStorage();
            case 4:
                {
                    Objects.requireNonNull((com.bumptech.glide.manager.b_2) source);
                    // Checks the source only for null; the newspaper provider comes from
                    // ServiceLocator and fails the Kotlin null check if it is missing.
                    FilterDatabase newspaperProvider = ServiceLocator.getInstance().getNewspaperProvider();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newspaperProvider, "getInstance().newspaperProvider");
                    return new ItemHolder(newspaperProvider);
                }
            // Kind 5 and every unlisted kind need a ContextModule source.
            default:
                {
                    SessionManager sessionManager = ((ContextModule) source).sessionManager;
                    Objects.requireNonNull(sessionManager, "Cannot return null from a non-@Nullable @Provides method");
                    return sessionManager;
                }
        }
    }

    public ComponentProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Kind 0: the DialogUtils is only null-checked, and each get() returns a new StatusMonitor.
     */
    public static ComponentProvider create(DialogUtils dialogUtils) {
        return new ComponentProvider(dialogUtils, 0);
    }
}
