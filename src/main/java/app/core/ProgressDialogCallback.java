package app.core;

import android.content.Context;

import app.session.SessionManager;
import app.util.DateUtils;

/**
 * One class serves two providers of the app graph; kind picks what get() builds. Kind 0 asks the
 * DateUtils module for the article banner view, kind 1 makes the session manager.
 */
public final class ProgressDialogCallback implements javax.inject.Provider {

    public final Object source;
    public final javax.inject.Provider contextProvider;
    public final int kind;

    public ProgressDialogCallback(Object source, javax.inject.Provider contextProvider, int kind) {
        this.source = source;
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    public static ProgressDialogCallback create(ContextHolder contextHolder, javax.inject.Provider contextProvider) {
        return new ProgressDialogCallback(contextHolder, contextProvider, 1);
    }

    @Override
    public Object get() {
        Context context = (Context) contextProvider.get();
        if (kind == 0) {
            return ((DateUtils) source).provide(context);
        }
        return new SessionManager(context);
    }
}
