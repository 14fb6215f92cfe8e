// Stands in for AndroidX's androidx.core.content.ContextCompat under a renamed name: lock is its
// sLock, ColorResolver its Api23Impl (getColor).
package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ResourceColors {
    public static final Object lock = new Object();

    private ResourceColors() {
    }

    public static final class ColorResolver {
        private ColorResolver() {
        }

        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
