// Stands in for AndroidX AppCompat's androidx.appcompat.view.ContextThemeWrapper under its
// obfuscated name.
package j;

import android.content.Context;

public class d_2 extends androidx.appcompat.view.ContextThemeWrapper {
    public d_2(Context base, int themeResId) {
        super(base, themeResId);
    }
}
