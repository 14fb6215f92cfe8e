package app.core;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    /**
     * ServiceLocator builds both components from the same holder.
     */
    public ContextHolder(Context context) {
        xo.i_2.f(context, "context");
        this.context = context;
    }
}
