package network;

import android.content.Context;

import appinfo.AppInfo;

/**
 * What a request to the service needs: the context, the app's titles and the server configuration.
 */
public final class ServiceConfig {
    public final Context context;
    public final AppInfo appInfo;
    public final ServerConfiguration serverConfiguration;

    public ServiceConfig(Context context, AppInfo appInfo, ServerConfiguration serverConfiguration) {
        this.context = context;
        this.appInfo = appInfo;
        this.serverConfiguration = serverConfiguration;
    }
}
