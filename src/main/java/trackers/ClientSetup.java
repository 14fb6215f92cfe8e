package trackers;

import android.content.Context;

import app.model.ServiceLookup;
import clientconfig.ConfigProvider;
import config.AppConfiguration;
import hotspot.HotSpotHelper;

/**
 * Registered with the Braze (Appboy) key: it holds what the Braze client reads (the current
 * service and the client configuration); Braze itself records the sessions through its lifecycle
 * callbacks.
 */
public class ClientSetup extends BaseTracker {
    public final Context context;
    public final ServiceLookup serviceManager;
    public final HotSpotHelper hotzoneController;
    public final ConfigProvider configProvider;
    public final AppConfiguration configuration;

    public ClientSetup(Context context, ServiceLookup serviceManager, HotSpotHelper hotzoneController, ConfigProvider configProvider, AppConfiguration configuration) {
        this.context = context;
        this.serviceManager = serviceManager;
        this.hotzoneController = hotzoneController;
        this.configProvider = configProvider;
        this.configuration = configuration;
    }
}
