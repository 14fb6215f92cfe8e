// Stands in for dagger.internal.Preconditions under its obfuscated name: d is
// checkBuilderRequirement, which fails when a builder's required module was not set.
package mr;

public final class c0_2 {
    private c0_2() {
    }

    public static <T> void d(T requirement, Class<T> clazz) {
        if (requirement == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }
}
