package app.request;

import app.ui.DialogUtils;

/**
 * The two modules of the request component; unset ones are filled in by the bootstrap.
 */
public final class ModuleBuilder {
    public DialogUtils cacheModule;
    public DialogUtils prefsModule;
}
