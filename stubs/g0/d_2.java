// Stands in for AndroidX's androidx.core.content.res.ResourcesCompat under its obfuscated name:
// a is getFont, b_2.a is getColor.
package g0;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class d_2 {
    public static Typeface a(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    public static final class b_2 {
        public static int a(Resources resources, int id, Resources.Theme theme) {
            return ResourcesCompat.getColor(resources, id, theme);
        }
    }
}
