package core;

import java.util.Objects;

import javax.inject.Provider;

import app.di3.AppDependencies;
import service.ServiceMapper;

/**
 * Gives the dependencies' service mapper, rejecting a null one.
 */
public final class CoreProvider implements Provider {
    public final AppDependencies dependencies;
    public final int kind;

    public CoreProvider(AppDependencies dependencies, int kind) {
        this.dependencies = dependencies;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        ServiceMapper serviceMapper = dependencies.serviceMapper;
        Objects.requireNonNull(serviceMapper, "Cannot return null from a non-@Nullable @Provides method");
        return serviceMapper;
    }
}
