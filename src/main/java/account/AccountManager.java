package account;

import app.core.SessionStore;
import appinfo.AppInfo;

/**
 * The signed-in account's manager, over the session store and the app info.
 */
public final class AccountManager {
    public final SessionStore sessionStore;
    public final AppInfo appInfo;

    public AccountManager(SessionStore sessionStore, AppInfo appInfo) {
        this.sessionStore = sessionStore;
        this.appInfo = appInfo;
    }
}
