// Stands in for AppCompat's androidx.appcompat.app.AppCompatDialog under its obfuscated name; j()
// is supportRequestWindowFeature(Window.FEATURE_NO_TITLE).
package f;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

public class l_2 extends AppCompatDialog {
    public l_2(Context context, int theme) {
        super(context, theme);
    }

    public final boolean j() {
        return supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
