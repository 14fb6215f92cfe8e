package ui;

import android.app.Activity;

import com.evsanor.pdi.android.hc.R;

import app.core.ServiceLocator;
import holder.ErrorEvent;

/** The app's standard message dialogs. */
public final class Dialogs {

    /** Shows the event's error message under the error title; nothing when the activity is gone. */
    public static void showError(ErrorEvent event, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ServiceLocator.getInstance().dialogs()
                .createDialog(activity, activity.getString(R.string.error_dialog_title), event.getError().getMessage())
                .show();
    }
}
