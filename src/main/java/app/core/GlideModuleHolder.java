/*
 * Holds a glide manager and an image module, plus a static slot for a GlideComponent.
 */
package app.core;

import images.ImageModule;

public final class GlideModuleHolder {

    public com.bumptech.glide.manager.b_2 glideManager;
    public ImageModule imageModule;

    public static final class Holder {
        public static GlideComponent component;
    }
}
