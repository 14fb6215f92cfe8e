package holder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import e0.s_2;

/**
 * Builds the app's dialogs and notifications.
 */
public class BillingProvider {

    /** A message dialog in the given theme, closed by its OK button. */
    public AlertDialog create(Context context, int theme, String title, String message) {
        return new AlertDialog.Builder(context, theme).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).create();
    }

    /** An error message dialog, closed by its OK button. */
    public AlertDialog createErrorDialog(Context context, String title, String message) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).create();
    }

    /** A spinning progress dialog with the message, shown at once; cancelable as asked. */
    public android.app.ProgressDialog buildProgress(Context context, String message, boolean cancelable, android.content.DialogInterface.OnCancelListener onCancel) {
        return android.app.ProgressDialog.show(context, null, message, true, cancelable, onCancel);
    }

    /**
     * A notification that opens the app when tapped: at the command link when there is one, or at
     * the named page.
     */
    public s_2 createNotificationBuilder(Context context, Uri command, String page, String title, String text, String channelId) {
        s_2 builder = new s_2(context, channelId);
        builder.setSmallIcon(context.getApplicationInfo().icon);
        builder.h(title);
        builder.g(text);
        builder.f(true);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.setData(command);
            if (page != null) {
                intent.putExtra("forceOpenFragment", page);
            }
            builder.setG(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder;
    }
}
