package app.cache;

import app.ui.DialogUtils;

/**
 * The dialog module of the cache component; the bootstrap fills it in when unset.
 */
public final class CacheModuleBuilder {
    public DialogUtils dialogModule;
}
