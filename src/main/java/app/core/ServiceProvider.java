/*
 * Builds a value from an owner object and a delegate provider, choosing the branch by kind: kind 0
 * makes a search fragment from the configured search mode, and any other kind returns the
 * delegate's PushService.
 */
package app.core;

import java.util.Objects;

import config.AppConfiguration;
import imaging.ImageSourceBuilder;
import app.catalog2.PublicationsSearchFragment;
import push.PushService;

public final class ServiceProvider implements javax.inject.Provider {
    public final int kind;
    public final Object owner;
    public final javax.inject.Provider delegate;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    ImageSourceBuilder builder = (ImageSourceBuilder) this.owner;
                    // The delegate is called before the owner's null check, so it runs even when
                    // the owner is null.
                    AppConfiguration appConfig = (AppConfiguration) delegate.get();
                    Objects.requireNonNull(builder);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appConfig, "appConfiguration");
                    // Reads appConfig.searchConfig.mode on each call and passes it to a new
                    // fragment.
                    return new PublicationsSearchFragment(appConfig.searchConfig.mode);
                }
            default:
                {
                    ContextHolder contextHolder = (ContextHolder) this.owner;
                    // The context holder is only null-checked; the result is the delegate's own
                    // object, not a wrapper.
                    PushService service = (PushService) delegate.get();
                    Objects.requireNonNull(contextHolder);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "service");
                    return service;
                }
        }
    }

    public ServiceProvider(Object owner, javax.inject.Provider delegate, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.delegate = delegate;
    }
}
