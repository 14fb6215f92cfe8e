// Stands in for kotlin.io.CloseableKt under a readable name: closeFinally closes the resource after
// a use block, keeping the block's exception (if any) as the one thrown.
package app.io;

import java.io.Closeable;

public final class IoUtils {
    private IoUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
