/*
 * Returns, per kind, a value computed from a Context that provider supplies: a DateUtils result, a
 * new MainViewModel, or the process-wide ServerConfiguration. create selects the last branch,
 * which stores one instance in ServerConfiguration.instance so that later gets return it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.evsanor.pdi.android.hc.R;

import app.util.DateUtils;
import config.AppConfiguration;
import main.MainViewModel;
import network.ServerConfiguration;

public final class ServiceProviderFactory implements javax.inject.Provider {

    public final int kind;
    public final Object source;
    public final javax.inject.Provider provider;

    public ServiceProviderFactory(Object source, javax.inject.Provider provider, int kind){
        this.source = source;
        this.provider = provider;
        this.kind = kind;
    }

    public static ServiceProviderFactory create(ContextHolder contextHolder, javax.inject.Provider contextProvider) {
        return new ServiceProviderFactory(contextHolder, contextProvider, 2);
    }

    @Override
    public final Object get() {
        switch (kind){
            case 0:
                // Kind 0 needs source to be a DateUtils, otherwise the cast throws.
                return ((DateUtils) source).provide((Context) provider.get());
            case 1:
                return new MainViewModel((Context) provider.get());
            // Kind 2 and any kind other than 0 or 1 end up here.
            default:
                {
                    Context context = (Context) provider.get();
                    ServerConfiguration.Companion companion = ServerConfiguration.Companion;
                    // The server path and preferences are read on every call, even when an
                    // instance already exists and they go unused.
                    String serverPath = context.getString(R.string.server_path);
                    // Mode 0 is Context.MODE_PRIVATE; the file name comes from AppConfiguration.
                    SharedPreferences sharedPreferences = context.getSharedPreferences(AppConfiguration.Companion.getDatabaseName(), 0);
                    ServerConfiguration configuration;
                    // Creates the shared server configuration only once.
                    synchronized (companion) {
                        // Locking on the companion means two threads calling get at once end up
                        // with one instance. The first call's server path and preferences are
                        // kept: a later call whose context has different resources still gets the
                        // first configuration.
                        configuration = ServerConfiguration.instance;
                        if (configuration == null) {
                            configuration = new ServerConfiguration(serverPath, sharedPreferences);
                            ServerConfiguration.instance = configuration;
                        }
                    }
                    return configuration;
                }
        }
    }
}
