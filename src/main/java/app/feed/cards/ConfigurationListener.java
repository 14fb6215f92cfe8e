/*
 * Component callbacks that ignore low-memory notices and, unless a subclass overrides it,
 * configuration changes as well.
 */
package app.feed.cards;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public class ConfigurationListener implements ComponentCallbacks {
   @Override
   public void onConfigurationChanged(Configuration configuration) {
   }

   @Override
   public final void onLowMemory() {
   }
}
