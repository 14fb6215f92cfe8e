package app.account3;

import com.evsanor.pressreader.android.core.Service;

import app.core.ServiceLocator;

import java.util.List;

import xo.i_2;

public final class AccountMigrationContext
{
  /**
   * Target and key stay null until assigned.
   */
  public Service target;
  public String key;
  public final List<AccountSettingsMigration> migrations;

  public AccountMigrationContext()
  {
    migrations = ServiceLocator.getInstance().bootstrapListeners;
    i_2.e(migrations, "getInstance().accountSettingsMigrations");
  }

  /**
   * Throws if target was never assigned, so set it before calling this.
   */
  public final Service getTarget()
  {
    Service service = target;
    if (service == null) {
      i_2.n("to");
      throw null;
    }
    return service;
  }
}
