package app.dispatch2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.WindowManager;

import app.core.ServiceLocator;

/**
 * A reading activity that keeps the screen on for the postpone-sleep time the reader chose, counted
 * from the last change of that setting.
 */
public class ErrorConsumer extends BaseActivity {
    public final Handler sleepHandler = new Handler(Looper.getMainLooper());
    public long sleepPostponedAt = SystemClock.elapsedRealtime();
    public final Runnable sleepRunnable = () -> setKeepScreenOn(false);

    /** The time left before the screen may sleep again, in milliseconds; 0 or less when none. */
    public long getPostponeSleepTime() {
        return ServiceLocator.getInstance().getUserSettings().postponeSleep - (SystemClock.elapsedRealtime() - sleepPostponedAt);
    }

    public void setKeepScreenOn(boolean keepOn) {
        if (keepOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** Restarts the postpone time from now and lets the screen sleep once it has passed. */
    public void updateSleepInfo() {
        sleepPostponedAt = SystemClock.elapsedRealtime();
        sleepHandler.removeCallbacks(sleepRunnable);
        long postpone = ServiceLocator.getInstance().getUserSettings().postponeSleep;
        if (postpone > 0L) {
            setKeepScreenOn(true);
            sleepHandler.postDelayed(sleepRunnable, postpone);
        }
    }
}
