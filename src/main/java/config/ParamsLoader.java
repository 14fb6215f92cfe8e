package config;

import android.content.Context;

import account.ResultRouter;
import app.account2.DispatchCallable;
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

    /** Reads the parameters file off the main thread into the store. */
    public void load() {
        new xn.n_2<>(new DispatchCallable(this, 4)).E(go.a_2.c).d(new rn.d_2<>(new ResultRouter(this, 0)));
    }

    /** The parameters received so far, by name. */
    public static final class ParamsStore {
        public final java.util.Map<Object, Object> values = new java.util.concurrent.ConcurrentHashMap<>();

        public void update(java.util.Map map) {
            values.putAll(map);
        }
    }
}
