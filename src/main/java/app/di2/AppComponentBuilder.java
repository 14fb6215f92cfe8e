/*
 * Holds the eight inputs that the AppComponent constructor needs: two DeviceUtils, two DialogUtils
 * and one each of the other types.
 */
package app.di2;

import app.core.ContextHolder;
import app.core.PageControllerModule;
import app.core.ProviderPair;
import app.device.DeviceUtils;
import app.ui.DialogUtils;

public final class AppComponentBuilder {
    public DeviceUtils appScope;
    public DeviceUtils networkScope;
    public ProviderPair navigationModule;
    public ContextHolder appModule;
    public PageControllerModule viewModule;
    public DialogUtils cacheModule;
    public DialogUtils prefsModule;
    public AppDependencies adapterModule;
}
