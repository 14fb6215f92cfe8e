// Stands in for AndroidX's androidx.core.view.OnApplyWindowInsetsListener under its obfuscated
// name: g is onApplyWindowInsets.
package p0;

import android.view.View;

public interface t_2 {
    p0_2 g(View view, p0_2 insets);
}
