package app.feature;

import app.device.DeviceUtils;
import images.ImageModule;

/**
 * The modules of the feature component; unset ones get defaults in the bootstrap.
 */
public final class FeatureComponentBuilder {
    public DeviceUtils scopeModule;
    public com.bumptech.glide.manager.b_2 glideModule;
    public ImageModule imageModule;
}
