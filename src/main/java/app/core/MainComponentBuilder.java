package app.core;

import app.device.DeviceUtils;
import app.ui.DialogUtils;
import imaging.ImageSourceBuilder;

/**
 * The inputs of the main component; the bootstrap checks the required ones and gives the others
 * defaults.
 */
public final class MainComponentBuilder {
    public ContextHolder contextHolder;
    public DeviceUtils appScope;
    public DeviceUtils networkScope;
    public ProviderPair providerPair;
    public PageControllerModule pageControllerModule;
    public ComponentDependencies serviceDependencies;
    public DialogUtils cacheModule;
    public DialogUtils prefsModule;
    public ImageSourceBuilder imageSourceModule;
    public DialogUtils dialogModule;
}
