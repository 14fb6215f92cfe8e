/*
 * Moves data loaded through FavoritesManager from the current service to a target service. It
 * loads the current service's data with the given key and the target's data with no key, then
 * combines the two loads with u_2.I through a MigrationCombiner that receives this migrator and
 * the target. The combined list is mapped through ServiceResultMapper kind 0, which handles each
 * item for the target, and the returned b_2 observes on go.a_2.b.
 */
package app.account3;

import com.evsanor.pressreader.android.core.Service;

import app.core.ServiceLocator;
import app.favorites.FavoritesManager;
import app.migration.MigrationCombiner;
import jn.b_2;
import jn.u_2;
import xn.m_2;
import kotlin.jvm.internal.Intrinsics;

public final class AccountSettingsMigrator implements AccountSettingsMigration
{
  public final MergeStrategy strategy;

  public AccountSettingsMigrator(MergeStrategy strategy)
  {
    Intrinsics.checkNotNullParameter(strategy, "strategy");
    this.strategy = strategy;
  }

  @Override
  public final b_2 migrate(String key, Service to)
  {
    Service from = ServiceLocator.getInstance().getServiceManager().getCurrentService();
    u_2 first = new FavoritesManager(6).load(from, key);
    u_2 second = new FavoritesManager(6).load(to, null);
    u_2 merged = u_2.I(first, second, new MigrationCombiner(this, to));

    return new m_2<>(merged, new ServiceResultMapper(to, 0)).w(go.a_2.b);
  }
}
