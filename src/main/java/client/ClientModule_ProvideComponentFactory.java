package client;

import javax.inject.Provider;

import app.model.ServiceLookup;
import app.radio.ProgressPresenter;
import config.UserSettings;
import holder.ContextStore;

/**
 * Builds a new ProgressPresenter on each get() call.
 */
public final class ClientModule_ProvideComponentFactory implements Provider {
    public final Provider contextStoreProvider;
    public final Provider userSettingsProvider;
    public final Provider serviceLookupProvider;
    public final int kind;

    public ClientModule_ProvideComponentFactory(Provider contextStoreProvider, Provider userSettingsProvider, Provider serviceLookupProvider, int kind) {
        this.contextStoreProvider = contextStoreProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.serviceLookupProvider = serviceLookupProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new ProgressPresenter((ContextStore) contextStoreProvider.get(), (UserSettings) userSettingsProvider.get(), (ServiceLookup) serviceLookupProvider.get());
    }
}
