// Stands in for AndroidX's androidx.appcompat.widget.PopupMenu under its obfuscated name; only its
// menu item click listener (a_2) is named by the code.
package androidx.appcompat.widget;

import android.view.MenuItem;

public class d0 {
    public interface a_2 {
        void onMenuItemClick(MenuItem item);
    }
}
