// Stands in for Google Play services' advertising id client (AdvertisingIdClient.getAdvertisingIdInfo),
// which no package here serves: get gives an info without an advertising id (value is empty).
package app.client;

import android.content.Context;

public final class ClientInfo {
    public final String value;

    private ClientInfo(String value) {
        this.value = value;
    }

    public static ClientInfo get(Context context) {
        return new ClientInfo("");
    }
}
