/*
 * A dialog that sizes its window to the display. Through the listener attached in setContentView,
 * it resizes itself again after orientation or content size changes.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import device.DeviceUtils;

public class ResizableDialog extends Dialog {

    /**
     * 600 density-independent pixels in pixels; the minimum width and height on tablets.
     */
    public static final int MIN_SIZE = (int) (600 * DeviceUtils.density);
    /**
     * -1 differs from any orientation value the listener stores, so the first layout change
     * triggers resize.
     */
    public int orientation = -1;

    public ResizableDialog(Context context) {
        super(context);
    }

    /**
     * Tablets get 70% of each display dimension but at least MIN_SIZE; other devices get 90% with
     * no minimum. Example: a 1600 by 2560 px tablet at density 2 has MIN_SIZE 1200, so the width
     * of 1120 rises to 1200 and the height is 1792.
     */
    public void resize() {
        Point size = DeviceUtils.getDisplaySize(getContext());
        WindowManager.LayoutParams dialogParams = new WindowManager.LayoutParams();
        Window window = getWindow();
        dialogParams.copyFrom(window.getAttributes());

        int height = (int) (size.y * 0.7);
        height = height < MIN_SIZE ? MIN_SIZE : height;
        int width = (int) (size.x * 0.7);
        width = width < MIN_SIZE ? MIN_SIZE : width;

        dialogParams.width = DeviceUtils.isTablet() ? width : (int) (size.x * 0.9);
        dialogParams.height = DeviceUtils.isTablet() ? height : (int) (size.y * 0.9);
        window.setAttributes(dialogParams);
    }

    /**
     * Only this View overload attaches the resize listener.
     */
    @Override
    public final void setContentView(View contentView) {
        super.setContentView(contentView);
        contentView.addOnLayoutChangeListener(new OrientationChangeListener(this));
    }
}
