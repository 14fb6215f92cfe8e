package holder;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device is online; subject gets the new state on each connectivity change.
 * offlineMode builds never report online.
 */
public final class Connectivity {
    public static ho.b_2<Boolean> subject;
    public static boolean offlineMode;
    public static Context context;

    private Connectivity() {
    }

    /** Whether the active network is Wi-Fi. */
    public static boolean isWifiConnected() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isOnline() {
        if (offlineMode) {
            return false;
        }
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
