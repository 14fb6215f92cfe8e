package app.di2;

import app.core.ContextHolder;
import app.core.PageControllerModule;
import app.core.ProviderPair;
import app.device.DeviceUtils;
import app.ui.DialogUtils;

/**
 * Holds the eight AppComponent constructor inputs; unset fields stay null, as nothing here checks
 * them.
 */
public final class AppComponentBuilder {
    public DeviceUtils scope;
    public DeviceUtils scope2;
    public ProviderPair settings;
    public ContextHolder appContext;
    public PageControllerModule config;
    public DialogUtils storageOne;
    public DialogUtils storageTwo;
    public AppDependencies module;
}
