package trackers;

import android.content.Context;

import com.evsanor.pressreader.android.core.Service;

import support.SupportSdk;

/**
 * Keeps the support SDK's user id in step with the signed-in service.
 */
public class SupportSetup extends BaseTracker {
    public final Context context;
    public final String supportKey;

    public SupportSetup(Context context, String supportKey) {
        this.context = context;
        this.supportKey = supportKey;
    }

    @Override
    public void bindService(String serviceName, Service service) {
        SupportSdk.getConfig().setUserId(service != null ? service.getUserId() : null);
    }
}
