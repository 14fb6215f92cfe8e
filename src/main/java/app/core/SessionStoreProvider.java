package app.core;

import android.content.Context;

import app.session.SessionManager;
import appinfo.AppInfo;

/**
 * Makes the session store from the context, the app info and the session manager.
 */
public final class SessionStoreProvider implements javax.inject.Provider<SessionStore> {

    public final ContextHolder contextHolder;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider appInfoProvider;
    public final javax.inject.Provider sessionProvider;

    public SessionStoreProvider(ContextHolder contextHolder, javax.inject.Provider contextProvider, javax.inject.Provider appInfoProvider, javax.inject.Provider sessionProvider) {
        this.contextHolder = contextHolder;
        this.contextProvider = contextProvider;
        this.appInfoProvider = appInfoProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public SessionStore get() {
        return new SessionStore((Context) contextProvider.get(), (AppInfo) appInfoProvider.get(), (SessionManager) sessionProvider.get());
    }
}
