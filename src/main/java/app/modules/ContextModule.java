package app.modules;

import android.content.Context;

import app.core.ContextHolder;

public final class ContextModule {
    private ContextModule() {
    }

    public static Context provideContext(ContextHolder holder) {
        return holder.context;
    }
}
