package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * What this device and build tell the service about themselves when they register and send
 * requests. The device id and the client number are kept in preferences: nextAttempt moves to the
 * next client number when the service asks for another try, and persist stores both.
 */
public class Credentials {

    public final Context context;
    public final SharedPreferences prefs;

    public String deviceId;
    public String userName = "";
    public String password = "";
    public String deviceUserName = "";
    public String installKey = "";
    public String advertisingId = "";
    public String vendorId = "";
    public String carrierId = "";
    public String defaultServiceName = "";

    public String appVersion = "";
    public String buildVersion = "";
    public String clientVersion = "";
    public String manufacturer = Build.MANUFACTURER;
    public String model = Build.MODEL;
    public String platform = "Android";
    public String osVersion = Build.VERSION.RELEASE;
    // The device name sent with a sign-in; the authorization form starts with it.
    public String clientName = Build.MODEL;
    public String userAgent = System.getProperty("http.agent");

    public String localizedTitle = "";
    public String orderedEditionsTitle = "";
    public String armenianEditionTitle = "";
    public String size = "";
    public String inlineEditionTitle = "";
    public String defaultTitle = "";
    public String myEditionsTitle = "";
    public String myLibraryTitle = "";

    public final AtomicReference<Boolean> textToSpeech = new AtomicReference<>(Boolean.TRUE);

    private int clientNumber;
    private int count;

    public Credentials(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("credentials", Context.MODE_PRIVATE);
        this.deviceId = prefs.getString("device_id", UUID.randomUUID().toString());
        this.clientNumber = prefs.getInt("client_number", 0);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            this.appVersion = String.valueOf(info.versionName);
            this.buildVersion = String.valueOf(info.versionCode);
            this.clientVersion = this.appVersion;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    public int getClientNumber() {
        return clientNumber;
    }

    public int nextAttempt() {
        return ++clientNumber;
    }

    public void persist() {
        prefs.edit().putString("device_id", deviceId).putInt("client_number", clientNumber).apply();
    }

    public int getCount() {
        return count;
    }
}
