// Stands in for AndroidX core's colour lookup (ContextCompat.getColor) under an obfuscated name.
package f0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ResourceColors {
    public static final class Resolver {
        public static int resolve(Context context, int colorId) {
            return ContextCompat.getColor(context, colorId);
        }
    }
}
