// Stands in for AndroidX's androidx.core.view.WindowInsetsCompat under its obfuscated name.
package p0;

import androidx.core.view.WindowInsetsCompat;

public class p0_2 extends WindowInsetsCompat {
    public p0_2(WindowInsetsCompat insets) {
        super(insets);
    }
}
