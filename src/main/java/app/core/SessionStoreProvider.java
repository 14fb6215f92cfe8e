package app.core;

import android.content.Context;

import app.session.SessionManager;
import appinfo.AppInfo;

/**
 * Makes the session store from the context, the app info and the session manager.
 */
public final class SessionStoreProvider implements jo.a_2<SessionStore> {

    public final ContextHolder contextHolder;
    public final jo.a_2 contextProvider;
    public final jo.a_2 appInfoProvider;
    public final jo.a_2 sessionProvider;

    public SessionStoreProvider(ContextHolder contextHolder, jo.a_2 contextProvider, jo.a_2 appInfoProvider, jo.a_2 sessionProvider) {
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
