package app.pages;

import javax.inject.Provider;

/**
 * Makes the renderer.
 */
public final class RendererFactory implements Provider<Renderer> {

    @Override
    public Renderer get() {
        return new Renderer();
    }

    public static final class InstanceHolder {
        public static final RendererFactory INSTANCE = new RendererFactory();
    }
}
