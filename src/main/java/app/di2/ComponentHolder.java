package app.di2;

/** Reads the app graph that AppBootstrap built; null before the app has started. */
public final class ComponentHolder {
    private ComponentHolder() {
    }

    public static app.core.ComponentHolder component() {
        return AppBootstrap.accessor.component();
    }
}
