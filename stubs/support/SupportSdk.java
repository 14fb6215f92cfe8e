// Stands in for the in-app support (help desk) SDK's entry point, which the Maven registry here
// doesn't serve: one instance per process, holding its configuration; it contacts no server.
package support;

import android.content.Context;

public class SupportSdk {
    public static SupportSdk instance;

    private static final SupportConfig config = new SupportConfig();

    public final Context context;
    public final String appId;

    public SupportSdk(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public static SupportConfig getConfig() {
        return config;
    }
}
