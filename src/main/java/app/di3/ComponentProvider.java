/*
 * Gives the app one static access point to its component through a holder, and declares the one
 * injection any component must perform.
 */
package app.di3;

import kotlin.jvm.internal.Intrinsics;

public interface ComponentProvider {
    static int initialComponentVersion() {
        return 0;
    }

    /**
     * Interface fields are implicitly public static final, so this is a constant 0 fixed when the
     * interface initializes.
     */
    int componentVersion = initialComponentVersion();

    /** The component that AppBootstrap set up. */
    static ComponentProvider getComponent() {
        return ComponentHolder.INSTANCE.getComponent();
    }

    void inject(app.settings.SettingsFragment fragment);

    final class ComponentHolder {
        public static ComponentProvider component;

        public static final ComponentHolder INSTANCE = new ComponentHolder();

        public final ComponentProvider getComponent() {
            ComponentProvider component = ComponentHolder.component;
            if (component == null) {
                // This call always throws; the throw null after it only tells Java that the branch
                // does not fall through.
                Intrinsics.throwUninitializedPropertyAccessException("component");
                throw null;
            }
            return component;
        }
    }
}
