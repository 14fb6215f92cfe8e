package app.feature;

import app.core.ContextHolder;
import app.device.DeviceUtils;
import images.ImageModule;

/**
 * The feature component: the app context with its scope, glide and image modules.
 */
public final class FeatureComponent implements FeatureComponentHolder {
    public final DeviceUtils scopeModule;
    public final ContextHolder contextHolder;
    public final com.bumptech.glide.manager.b_2 glideModule;
    public final ImageModule imageModule;

    public FeatureComponent(DeviceUtils scopeModule, ContextHolder contextHolder,
                            com.bumptech.glide.manager.b_2 glideModule, ImageModule imageModule) {
        this.scopeModule = scopeModule;
        this.contextHolder = contextHolder;
        this.glideModule = glideModule;
        this.imageModule = imageModule;
    }
}
