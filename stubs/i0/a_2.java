// Stands in for AndroidX core's DrawableCompat under its obfuscated name: b_2.g is setTint.
package i0;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class a_2 {
    private a_2() {
    }

    public static final class b_2 {
        private b_2() {
        }

        public static void g(Drawable drawable, int color) {
            DrawableCompat.setTint(drawable, color);
        }
    }
}
