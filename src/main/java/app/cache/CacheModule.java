package app.cache;

import app.core.ContextHolder;
import app.ui.DialogUtils;

/**
 * The cache component: the app context with its dialog module.
 */
public final class CacheModule implements Registry {
    public final ContextHolder contextHolder;
    public final DialogUtils dialogModule;

    public CacheModule(ContextHolder contextHolder, DialogUtils dialogModule) {
        this.contextHolder = contextHolder;
        this.dialogModule = dialogModule;
    }
}
