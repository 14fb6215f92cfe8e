package session;

import javax.inject.Provider;

import app.activation.ServiceAuthorizer;
import app.model.ServiceLookup;
import config.UserSettings;
import network.NetworkInfo;
import repository.SectionRepository;
import service.ServiceMapper;

/**
 * Builds a new SectionRepository on each get() call.
 */
public final class SessionManager implements Provider {
    public final Provider userSettingsProvider;
    public final Provider serviceMapperProvider;
    public final Provider networkInfoProvider;
    public final Provider serviceAuthorizerProvider;
    public final Provider serviceLookupProvider;
    public final int kind;

    public SessionManager(Provider userSettingsProvider, Provider serviceMapperProvider, Provider networkInfoProvider, Provider serviceAuthorizerProvider, Provider serviceLookupProvider, int kind) {
        this.userSettingsProvider = userSettingsProvider;
        this.serviceMapperProvider = serviceMapperProvider;
        this.networkInfoProvider = networkInfoProvider;
        this.serviceAuthorizerProvider = serviceAuthorizerProvider;
        this.serviceLookupProvider = serviceLookupProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return new SectionRepository((UserSettings) userSettingsProvider.get(), (ServiceMapper) serviceMapperProvider.get(), (NetworkInfo) networkInfoProvider.get(), (ServiceAuthorizer) serviceAuthorizerProvider.get(), (ServiceLookup) serviceLookupProvider.get());
    }
}
