package config;

import android.content.Context;

import app.model.ServiceLookup;

/**
 * Loads the active service's parameters.
 */
public class ParamsLoader {
    public final Context context;
    public final ServiceLookup serviceLookup;

    public ParamsLoader(Context context, ServiceLookup serviceLookup) {
        this.context = context;
        this.serviceLookup = serviceLookup;
    }
}
