/*
 * Exposes a static component slot whose getter throws while the slot is still unset.
 */
package app.core;

public interface ComponentRegistry {
    int INITIAL_VALUE = initialValue();

    static int initialValue() {
        return 0;
    }

    final class Registry {
        public static ComponentRegistry component;
        public static final Registry INSTANCE = new Registry();

        public final ComponentRegistry getComponent() {
            ComponentRegistry component = Registry.component;
            if (component == null) {
                // Kotlin's helper always throws; the throw null after it only ends the branch for
                // the compiler.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("component");
                throw null;
            }
            return component;
        }
    }
}
