package tooltip;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** A small popup shown over an activity for a while, then hidden by hideRunnable. */
public class Tooltip {
    public final Activity activity;
    public final PopupWindow popup;
    public final Runnable hideRunnable;

    public Tooltip(Activity activity, View content) {
        this.activity = activity;
        this.popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.hideRunnable = popup::dismiss;
    }

    /** Shows the tooltip and hides it after the given milliseconds. */
    public void showFor(long millis) {
        if (activity.isFinishing())
            return;
        View root = activity.getWindow().getDecorView();
        if (root.getWindowToken() == null)
            return;
        if (!popup.isShowing())
            popup.showAtLocation(root, Gravity.CENTER, 0, 0);
        m8.d_2.X0().removeCallbacks(hideRunnable);
        m8.d_2.X0().postDelayed(hideRunnable, millis);
    }
}
