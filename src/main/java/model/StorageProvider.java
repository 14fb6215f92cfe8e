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
public final class StorageProvider implements jo.a_2 {

    public final jo.a_2 first;
    public final jo.a_2 second;
    public final Object third;
    public final jo.a_2 fourth;
    public final jo.a_2 fifth;
    public final int kind;

    public StorageProvider(jo.a_2 first, jo.a_2 second, Object third, jo.a_2 fourth, jo.a_2 fifth, int kind) {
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
    public static StorageProvider create(jo.a_2 context, jo.a_2 database, jo.a_2 credentials, jo.a_2 appConfiguration, jo.a_2 deviceInfo) {
        return new StorageProvider(context, database, credentials, appConfiguration, deviceInfo, 0);
    }

    /**
     * Kind 1: account state, device info, the storage helper, app state and configuration.
     */
    public static StorageProvider createSync(jo.a_2 accountState, jo.a_2 deviceInfo, StorageHelper storageHelper, jo.a_2 appState, jo.a_2 appConfiguration) {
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
