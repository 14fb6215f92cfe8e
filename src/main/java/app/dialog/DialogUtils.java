package app.dialog;

import com.evsanor.pressreader.android.core.Service;

import app.sync.SyncItem;

/** Syncs registered items with a service. */
public final class DialogUtils {

    /** The item once it is synced with the service; this build keeps items locally, so it is the same item. */
    public jn.u_2<SyncItem> syncItem(SyncItem item, Service service) {
        return jn.u_2.s(item);
    }
}
