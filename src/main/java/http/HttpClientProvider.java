package http;

import android.content.Context;

import app.core.ContextHolder;
import app.model.ServiceLookup;
import data.HttpClient;

/**
 * Makes the HTTP client of the active service.
 */
public final class HttpClientProvider implements jo.a_2<HttpClient> {

    public final ContextHolder contextHolder;
    public final jo.a_2 contextProvider;
    public final jo.a_2 serviceLookupProvider;

    public HttpClientProvider(ContextHolder contextHolder, jo.a_2 contextProvider, jo.a_2 serviceLookupProvider) {
        this.contextHolder = contextHolder;
        this.contextProvider = contextProvider;
        this.serviceLookupProvider = serviceLookupProvider;
    }

    @Override
    public HttpClient get() {
        return new HttpClient((Context) contextProvider.get(), (ServiceLookup) serviceLookupProvider.get());
    }
}
