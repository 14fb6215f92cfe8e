package resources;

import android.content.Context;

import java.util.Objects;

import app.model.ResourceManager;

/**
 * Kind 0 (create) builds a ResourceManager from the context; kind 1 (createForDevice) gives the
 * user's services as the output store sees them.
 */
public final class ResourceProviderFactory implements javax.inject.Provider {
    public final Object module;
    public final javax.inject.Provider provider;
    public final int kind;

    public ResourceProviderFactory(Object module, javax.inject.Provider provider, int kind) {
        this.module = module;
        this.provider = provider;
        this.kind = kind;
    }

    public static ResourceProviderFactory create(Object module, javax.inject.Provider contextProvider) {
        return new ResourceProviderFactory(module, contextProvider, 0);
    }

    public static ResourceProviderFactory createForDevice(Object module, javax.inject.Provider serviceLookupProvider) {
        return new ResourceProviderFactory(module, serviceLookupProvider, 1);
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(module);
        switch (kind) {
            case 0:
                return new ResourceManager((Context) provider.get());
            default:
                return provider.get();
        }
    }
}
