// Stands in for kotlin.LazyKt under its obfuscated name: b(initializer) is lazy(initializer).
package ko;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class e {
    private e() {
    }

    /** lazy(initializer) */
    public static <T> Lazy<T> b(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
