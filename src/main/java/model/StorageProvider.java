package model;

import account.AccountState;
import app.model.ServiceLookup;
import config.AppConfiguration;
import device.DeviceInfo;
import profile.SyncService;
import status.AppState;
import storage.StorageHelper;

/**
 * One class serves two providers of the app graph; kind picks what get() builds. Kind 0 makes the
 * service lookup, kind 1 the sync service, which takes the storage helper itself, not a provider.
 */
public final class StorageProvider implements javax.inject.Provider {

    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final Object third;
    public final javax.inject.Provider fourth;
    public final javax.inject.Provider fifth;
    public final int kind;

    public StorageProvider(javax.inject.Provider first, javax.inject.Provider second, Object third, javax.inject.Provider fourth, javax.inject.Provider fifth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    /**
     * Kind 0: context, database, credentials, configuration and device info.
     */
    public static StorageProvider create(javax.inject.Provider context, javax.inject.Provider database, javax.inject.Provider credentials, javax.inject.Provider appConfiguration, javax.inject.Provider deviceInfo) {
        return new StorageProvider(context, database, credentials, appConfiguration, deviceInfo, 0);
    }

    /**
     * Kind 1: account state, device info, the storage helper, app state and configuration.
     */
    public static StorageProvider createSync(javax.inject.Provider accountState, javax.inject.Provider deviceInfo, StorageHelper storageHelper, javax.inject.Provider appState, javax.inject.Provider appConfiguration) {
        return new StorageProvider(accountState, deviceInfo, storageHelper, appState, appConfiguration, 1);
    }

    @Override
    public Object get() {
        if (kind == 0) {
            // ServiceLookup reads the services table through ServiceLocator's database when refreshed.
            return new ServiceLookup();
        }
        return new SyncService((AccountState) first.get(), (DeviceInfo) second.get(), (StorageHelper) third, (AppState) fourth.get(), (AppConfiguration) fifth.get());
    }
}
