// Stands in for AndroidX core's ViewCompat under an obfuscated name: b is isAttachedToWindow.
package p0.d0;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class g_2 {
    public static boolean b(View view) {
        return ViewCompat.isAttachedToWindow(view);
    }
}
