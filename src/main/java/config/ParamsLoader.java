package config;

import android.content.Context;

import app.model.ServiceLookup;

/**
 * Loads the active service's parameters.
 */
public class ParamsLoader {
    public final Context context;
    public final ServiceLookup serviceLookup;
    /** The app's parameters file, in the app's files directory. */
    public final String fileName = "params.xml";
    /** Set once parameters have been received. */
    public boolean loaded;
    public final ParamsStore paramsStore = new ParamsStore();

    public ParamsLoader(Context context, ServiceLookup serviceLookup) {
        this.context = context;
        this.serviceLookup = serviceLookup;
    }

    /** The parameters received so far, by name. */
    public static final class ParamsStore {
        public final java.util.Map<Object, Object> values = new java.util.concurrent.ConcurrentHashMap<>();

        public void update(java.util.Map map) {
            values.putAll(map);
        }
    }
}
