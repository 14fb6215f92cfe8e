package data;

import android.content.Context;

import app.model.ServiceLookup;

/**
 * Makes the JSON file reader of the active service.
 */
public final class JsonFileReaderProvider implements javax.inject.Provider<JsonFileReader> {

    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider serviceLookupProvider;
    public final int kind;

    public JsonFileReaderProvider(javax.inject.Provider contextProvider, javax.inject.Provider serviceLookupProvider, int kind) {
        this.contextProvider = contextProvider;
        this.serviceLookupProvider = serviceLookupProvider;
        this.kind = kind;
    }

    @Override
    public JsonFileReader get() {
        return new JsonFileReader((Context) contextProvider.get(), (ServiceLookup) serviceLookupProvider.get());
    }
}
