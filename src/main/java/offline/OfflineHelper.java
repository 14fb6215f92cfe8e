package offline;

import android.content.Context;

/** What the settings screen needs to know of reading offline. */
public final class OfflineHelper {
    public final Context context;

    public OfflineHelper(Context context) {
        this.context = context;
    }
}
