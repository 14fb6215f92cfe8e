package holder;

import android.content.Context;

/**
 * Keeps the application context.
 */
public final class ContextStore {
    public final Context context;

    public ContextStore(Context context) {
        this.context = context;
    }
}
