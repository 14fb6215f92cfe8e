/*
 * Groups ten public, mutable module references with no behavior of its own; nothing here sets or
 * checks them, so each stays null until a caller assigns it.
 */
package app.core;

import app.ui.DialogUtils;
import imaging.ImageSourceBuilder;

public final class ActivityModuleHolder {

    public ContextHolder appModule;
    public DialogUtils cacheModule;
    public ProviderPair navigationModule;
    public PageControllerModule viewModule;
    public ComponentDependencies adapterModule;
    public xo.d0 resourcesProvider;
    public xo.d0 contextProvider;
    public DialogUtils prefsModule;
    public ImageSourceBuilder gridModule;
    public DialogUtils dialogModule;

}
