package data;

import android.content.Context;

import app.model.ServiceLookup;

/**
 * Reads the services' JSON files.
 */
public class JsonFileReader {
    public final Context context;
    public final ServiceLookup serviceLookup;

    public JsonFileReader(Context context, ServiceLookup serviceLookup) {
        this.context = context;
        this.serviceLookup = serviceLookup;
    }
}
