// Stands in for AppCompat's ListPopupWindow under its obfuscated name: o is the anchor view,
// a() shows the popup at it, b() tells whether it shows, p sets the list adapter.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;

public class z_2 extends ListPopupWindow {
    public View o;

    public z_2(Context context) {
        super(context);
    }

    public void a() {
        setAnchorView(o);
        show();
    }

    public boolean b() {
        return isShowing();
    }

    public void p(ListAdapter adapter) {
        setAdapter(adapter);
    }
}
