package app.tokens;

import javax.inject.Provider;

import resources.ResourceProviderFactory;

/**
 * The services as the output store sees them: get() gives what the wrapped resource provider
 * gives. resourceManagerFactory makes the provider of the ResourceManager over a context.
 */
public final class TokenStore implements Provider {
    public final Provider provider;

    public TokenStore(Provider provider) {
        this.provider = provider;
    }

    public static TokenStore create(Object module, Provider serviceLookupProvider) {
        return new TokenStore(ResourceProviderFactory.createForDevice(module, serviceLookupProvider));
    }

    public static ResourceProviderFactory resourceManagerFactory(Object module, Provider contextProvider) {
        return ResourceProviderFactory.create(module, contextProvider);
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
