package app.migration;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;

import app.account3.AccountSettingsMigrator;
import io.reactivex.functions.BiFunction;

/**
 * Combines the old account's favourites with the new account's by the migrator's strategy, into
 * the titles still to be marked in the new account: none for Skip, all old ones for Overwrite,
 * the old ones the new account lacks for Merge.
 */
public final class MigrationCombiner implements BiFunction<Object, Object, Object> {
    public final AccountSettingsMigrator migrator;
    public final Service to;

    public MigrationCombiner(AccountSettingsMigrator migrator, Service to) {
        this.migrator = migrator;
        this.to = to;
    }

    @Override
    public Object apply(Object from, Object existing) {
        List<String> old = (List<String>) from;
        List<String> current = (List<String>) existing;
        switch (migrator.strategy) {
            case Skip:
                return new ArrayList<String>();
            case Overwrite:
                return new ArrayList<>(old);
            default:
                List<String> merged = new ArrayList<>(old);
                merged.removeAll(current);
                return merged;
        }
    }
}
