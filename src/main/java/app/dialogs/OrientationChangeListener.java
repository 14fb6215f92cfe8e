/*
 * Calls resize on a ResizableDialog whenever the dialog's orientation or its content view's size
 * changes.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;

import util.ContextUtils;

public final class OrientationChangeListener implements View.OnLayoutChangeListener {
    public final ResizableDialog dialog;

    public OrientationChangeListener(ResizableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top,
                                     int right, int bottom,
                                     int oldLeft, int oldTop,
                                     int oldRight, int oldBottom) {
        ResizableDialog resizableDialog = this.dialog;
        Context context = ContextUtils.activityOf(resizableDialog.getContext());
        // Falls back to 0 when no activity is found. Because the dialog starts with orientation
        // -1, the first layout always resizes.
        int orientation = context != null ? context.getResources().getConfiguration().orientation : 0;
        // top - bottom is the negative height and left - right the negative width, so these checks
        // compare sizes, not positions. Example: a view moving from 0..800 to 100..900 keeps its
        // height and is not resized.
        if (resizableDialog.orientation != orientation || top - bottom != oldTop - oldBottom ||
                left - right != oldLeft - oldRight) {
            resizableDialog.resize();
            resizableDialog.orientation = orientation;
        }

    }
}
