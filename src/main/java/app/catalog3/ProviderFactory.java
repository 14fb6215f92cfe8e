/*
 * A Provider that builds a new object on each get() from the wrapped provider's value. Kind 0
 * builds an ApiConnectionFactory from a Reachability, and any other kind builds a
 * ResourceRepository from a ResourceManager.
 */
package app.catalog3;

import app.model.Reachability;
import app.model.ResourceManager;
import app.resources.ResourceRepository;

public final class ProviderFactory implements javax.inject.Provider {
    public final int kind;
    public final javax.inject.Provider source;

    public ProviderFactory(javax.inject.Provider provider, int i) {
        this.kind = i;
        this.source = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The source's value is cast to the type for the kind, so a mismatched provider
                // fails with ClassCastException when get() is called.
                return new ApiConnectionFactory((Reachability) this.source.get());
            default:
                return new ResourceRepository((ResourceManager) this.source.get());
        }
    }
}
