package gestures;

import android.view.MotionEvent;
import android.view.View;

/** Tells single and double taps apart from the touch events fed to it. */
public abstract class TapListener implements View.OnTouchListener {
    public static final long DOUBLE_TAP_TIMEOUT = 300;
    public long lastTapTime;

    public abstract void onDoubleTap();

    public abstract void onDown(MotionEvent event);

    public abstract void onSingleTap();

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onDown(event);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            long time = event.getEventTime();
            if (time - lastTapTime < DOUBLE_TAP_TIMEOUT) {
                lastTapTime = 0;
                onDoubleTap();
            } else {
                lastTapTime = time;
                onSingleTap();
            }
        }
        return false;
    }
}
