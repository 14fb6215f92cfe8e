package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** Window insets helpers. */
public final class InsetsUtils {
    private InsetsUtils() {
    }

    /** Sets the view's margins to the system bars' insets, so it stays clear of them. */
    public static void configSystemBarInsetsMargin(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(bars.left, bars.top, bars.right, bars.bottom);
        view.setLayoutParams(params);
    }
}
