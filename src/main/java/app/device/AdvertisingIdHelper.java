package app.device;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether the next order must make the server take the device's ids again (flag "force_update_ids"). */
public final class AdvertisingIdHelper {
    public final SharedPreferences preferences;

    public AdvertisingIdHelper(Context context) {
        this.preferences = context.getSharedPreferences("advertising_ids", Context.MODE_PRIVATE);
    }

    public boolean needsForceUpdate() {
        return preferences.getBoolean("force_update_ids", false);
    }

    public void clearForceUpdate() {
        preferences.edit().putBoolean("force_update_ids", false).apply();
    }
}
