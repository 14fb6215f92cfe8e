package app.core;

import images.ImageModule;

/**
 * The image-loading component: the app context with its image and glide modules.
 */
public final class GlideComponent {
    public final ContextHolder contextHolder;
    public final ImageModule imageModule;
    public final com.bumptech.glide.manager.b_2 glideModule;

    public GlideComponent(ContextHolder contextHolder, ImageModule imageModule, com.bumptech.glide.manager.b_2 glideModule) {
        this.contextHolder = contextHolder;
        this.imageModule = imageModule;
        this.glideModule = glideModule;
    }
}
