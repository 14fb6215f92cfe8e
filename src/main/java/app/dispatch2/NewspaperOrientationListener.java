/*
 * Watches orientation sensor events and re-lays out the newspaper view when the display rotation
 * changes while the router is expanded.
 */
package app.dispatch2;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.evsanor.pressreader.android.NewspaperView;

public final class NewspaperOrientationListener extends OrientationEventListener {
    public final NewspaperView view;

    public NewspaperOrientationListener(NewspaperView view, Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL); this.view = view;
    }

    @Override
    public final void onOrientationChanged(int arg0) {
        // The sensor angle arg0 is ignored, and only the display rotation is compared. Storing it
        // before onLayoutChanged means later events at the same rotation do nothing.
        int rot = ((WindowManager) (view.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getOrientation();
        if (view.router != null && view.router.isExpanded() && rot != view.displayOrientation) {
            view.displayOrientation = rot;
            NewspaperView.onLayoutChanged(view);
        }
    }
}
