package storage;

import android.content.Context;

import app.device.DeviceUtils;
import holder.DataStorage;

/**
 * Helps the settings screen choose where downloads are stored.
 */
public final class StorageHelper {

    public final Context context;
    public final javax.inject.Provider serviceLookupProvider;
    public final StorageProvider storageProvider = new StorageProvider();

    public StorageHelper(Context context, javax.inject.Provider serviceLookupProvider) {
        this.context = context;
        this.serviceLookupProvider = serviceLookupProvider;
    }

    /**
     * The context is the one DataStorage was given at startup, before the app graph is built.
     */
    public static StorageHelper create(DeviceUtils deviceUtils, javax.inject.Provider serviceLookupProvider) {
        return new StorageHelper(DataStorage.context, serviceLookupProvider);
    }

    /** The storage the user chose for downloads, kept in the app's preferences. */
    public final class StorageProvider {
        /** Null while the default storage is used. */
        public java.io.File getCurrentStorage() {
            String path = context.getSharedPreferences(config.AppConfiguration.appName, Context.MODE_PRIVATE)
                    .getString(holder.StorageUtils.STORAGE_PATH_KEY, null);
            return path != null ? new java.io.File(path) : null;
        }
    }
}
