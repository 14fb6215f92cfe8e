package app.core;

import images.ImageModule;

/**
 * The image and glide modules of the glide component; unset ones get defaults in the bootstrap.
 */
public final class GlideComponentBuilder {
    public ImageModule imageModule;
    public com.bumptech.glide.manager.b_2 glideModule;
}
