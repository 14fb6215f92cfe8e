package app.request;

import app.core.ContextHolder;
import app.ui.DialogUtils;

/**
 * The request component: the app context with its cache and preference modules.
 */
public final class RequestModule implements ModuleRegistry {
    public final ContextHolder contextHolder;
    public final DialogUtils cacheModule;
    public final DialogUtils prefsModule;

    public RequestModule(ContextHolder contextHolder, DialogUtils cacheModule, DialogUtils prefsModule) {
        this.contextHolder = contextHolder;
        this.cacheModule = cacheModule;
        this.prefsModule = prefsModule;
    }
}
