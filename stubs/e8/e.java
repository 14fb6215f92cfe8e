// Stands in for Kotlin's kotlin.io.CloseableKt under an obfuscated name: t is closeFinally.
package e8;

import java.io.Closeable;

public final class e {
    private e() {
    }

    /** closeFinally(closeable, cause) */
    public static void t(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
