/*
 * Contract for one settings migration step: it takes a key and a target service and returns a b_2.
 */
package app.account3;

import com.evsanor.pressreader.android.core.Service;

import jn.b_2;

public interface AccountSettingsMigration
{
  b_2 migrate(String key, Service to);
}
