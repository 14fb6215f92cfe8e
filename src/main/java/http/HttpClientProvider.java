package http;

import android.content.Context;

import app.core.ContextHolder;
import app.model.ServiceLookup;
import data.HttpClient;

/**
 * Makes the HTTP client of the active service.
 */
public final class HttpClientProvider implements javax.inject.Provider<HttpClient> {

    public final ContextHolder contextHolder;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider serviceLookupProvider;

    public HttpClientProvider(ContextHolder contextHolder, javax.inject.Provider contextProvider, javax.inject.Provider serviceLookupProvider) {
        this.contextHolder = contextHolder;
        this.contextProvider = contextProvider;
        this.serviceLookupProvider = serviceLookupProvider;
    }

    @Override
    public HttpClient get() {
        return new HttpClient((Context) contextProvider.get(), (ServiceLookup) serviceLookupProvider.get());
    }
}
