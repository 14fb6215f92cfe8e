package data;

import android.content.Context;

import app.model.ServiceLookup;

/**
 * Makes the JSON file reader of the active service.
 */
public final class JsonFileReaderProvider implements jo.a_2<JsonFileReader> {

    public final jo.a_2 contextProvider;
    public final jo.a_2 serviceLookupProvider;
    public final int kind;

    public JsonFileReaderProvider(jo.a_2 contextProvider, jo.a_2 serviceLookupProvider, int kind) {
        this.contextProvider = contextProvider;
        this.serviceLookupProvider = serviceLookupProvider;
        this.kind = kind;
    }

    @Override
    public JsonFileReader get() {
        return new JsonFileReader((Context) contextProvider.get(), (ServiceLookup) serviceLookupProvider.get());
    }
}
