package app.notifications;

import javax.inject.Provider;

import app.model.ResourceManager;
import app.notifier.NotifierViewModel;

/**
 * Builds a new NotifierViewModel on each get() call.
 */
public final class ProviderFactory implements Provider {
    public final Provider resourceManagerProvider;
    public final int kind;

    public ProviderFactory(Provider resourceManagerProvider, int kind) {
        this.resourceManagerProvider = resourceManagerProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new NotifierViewModel((ResourceManager) resourceManagerProvider.get());
    }
}
