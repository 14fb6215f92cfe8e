package app.accountmerge;

import com.evsanor.pressreader.android.core.Service;

import app.account3.AccountSettingsMigration;
import app.account3.AccountSettingsMigrator;
import app.account3.MergeStrategy;

/**
 * A bootstrap listener that merges an account's settings into the signed-in service with the
 * given strategy.
 */
public final class MergeListener implements AccountSettingsMigration {
    public final AccountSettingsMigrator migrator;

    public MergeListener(MergeStrategy strategy) {
        this.migrator = new AccountSettingsMigrator(strategy);
    }

    @Override
    public jn.b_2 migrate(String key, Service to) {
        return migrator.migrate(key, to);
    }
}
