package app.notification;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the plain message dialogs shown to the user.
 */
public class UserNotification {

    /** A dialog with the title, the message and an OK button; the caller shows it. */
    public AlertDialog createDialog(Context context, String title, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
