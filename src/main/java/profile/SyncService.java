package profile;

import account.AccountState;
import config.AppConfiguration;
import device.DeviceInfo;
import status.AppState;
import storage.StorageHelper;

/**
 * Syncs the profile from the account state, the device, the storage and the app state.
 */
public final class SyncService {
    public final AccountState accountState;
    public final DeviceInfo deviceInfo;
    public final StorageHelper storageHelper;
    public final AppState appState;
    public final AppConfiguration appConfiguration;

    public SyncService(AccountState accountState, DeviceInfo deviceInfo, StorageHelper storageHelper, AppState appState, AppConfiguration appConfiguration) {
        this.accountState = accountState;
        this.deviceInfo = deviceInfo;
        this.storageHelper = storageHelper;
        this.appState = appState;
        this.appConfiguration = appConfiguration;
    }
}
