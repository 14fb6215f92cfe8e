// Stands in for dagger.internal.Preconditions under its obfuscated name: d is
// checkBuilderRequirement, which fails when a builder's required module was not set. x is Kotlin's
// StringsKt.isBlank, merged into the same class by the shrinker. p is
// LifecycleOwnerKt.getLifecycleScope, wrapped in LaunchScope for its launch call. s, t, v and f are
// the app's own Resource questions (failed, loaded, loading, data or null) merged in the same way;
// they answer through extensions.ResourceUtils.
package mr;

public final class c0_2 {
    private c0_2() {
    }

    public static <T> void d(T requirement, Class<T> clazz) {
        if (requirement == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    public static boolean x(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static LaunchScope p(androidx.lifecycle.LifecycleOwner owner) {
        return new LaunchScope(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner));
    }

    public static boolean s(app.model.Resource<?> resource) {
        return extensions.ResourceUtils.isError(resource);
    }

    public static boolean t(app.model.Resource<?> resource) {
        return extensions.ResourceUtils.isLoaded(resource);
    }

    public static boolean v(app.model.Resource<?> resource) {
        return resource instanceof app.model.Resource.Loading;
    }

    public static <T> T f(app.model.Resource<T> resource) {
        return extensions.ResourceUtils.dataOrNull(resource);
    }
}
