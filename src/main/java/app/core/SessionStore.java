package app.core;

import android.content.Context;

import app.session.SessionManager;
import appinfo.AppInfo;

/**
 * Keeps the reading session with the app info.
 */
public final class SessionStore {
    public final Context context;
    public final AppInfo appInfo;
    public final SessionManager sessionManager;

    public SessionStore(Context context, AppInfo appInfo, SessionManager sessionManager) {
        this.context = context;
        this.appInfo = appInfo;
        this.sessionManager = sessionManager;
    }
}
