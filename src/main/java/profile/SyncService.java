package profile;

import account.AccountState;
import config.AppConfiguration;
import device.DeviceInfo;
import status.AppState;
import storage.StorageHelper;

/**
 * Syncs the profile from the account state, the device, the storage and the app state; the app graph's promo
 * repository (ActivityPresenter reads the trial's promotion from it).
 */
public final class SyncService extends app.profile.PromoRepository {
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
