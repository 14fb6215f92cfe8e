package app.ads;

import android.content.Context;

import app.model.ServiceLookup;
import config.AppConfiguration;

/**
 * The ads configuration: the placement units read from the JSON file fileName in the app's files.
 */
public class AdsRepository {
    public final Context context;
    public final AppConfiguration configuration;
    public final ServiceLookup serviceManager;
    public final String fileName = "ads_config.json";

    public AdsRepository(Context context, AppConfiguration configuration, ServiceLookup serviceManager) {
        this.context = context;
        this.configuration = configuration;
        this.serviceManager = serviceManager;
    }
}
