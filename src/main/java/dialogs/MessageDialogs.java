package dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/** Plain message dialogs. */
public final class MessageDialogs {
    private MessageDialogs() {
    }

    /** Shows the message with an OK button; nothing when the activity is gone. */
    public static void show(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
