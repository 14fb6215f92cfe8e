/*
 * Holds the state for an account settings migration: a target service, a key, and the migration
 * list read from the service locator when the context is built. getTarget throws an
 * uninitialized-property error while target is still null, so target must be assigned before it is
 * read.
 */
package app.account3;

import com.evsanor.pressreader.android.core.Service;

import app.core.ServiceLocator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AccountMigrationContext
{
  public Service target;
  public String key;
  public final List<AccountSettingsMigration> migrations;

  public AccountMigrationContext()
  {
    migrations = ServiceLocator.getInstance().accountSettingsMigrations;
    Intrinsics.checkNotNullExpressionValue(migrations, "getInstance().accountSettingsMigrations");
  }

  public final Service getTarget()
  {
    Service service = target;
    if (service == null) {
      Intrinsics.throwUninitializedPropertyAccessException("to");
      throw null;
    }
    return service;
  }
}
