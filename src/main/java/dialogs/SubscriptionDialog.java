package dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

/**
 * Tells the user about the subscription of a service: the message the server gave for it.
 */
public final class SubscriptionDialog {
    public final Activity activity;
    public boolean cancelable = true;
    public Service service;

    public SubscriptionDialog(Activity activity) {
        this.activity = activity;
    }

    public SubscriptionDialog create() {
        return this;
    }

    public void show(String message) {
        new AlertDialog.Builder(this.activity)
                .setTitle(service != null ? service.getName() : this.activity.getString(R.string.account_status))
                .setMessage(message)
                .setCancelable(this.cancelable)
                .setPositiveButton(R.string.btn_ok, null)
                .show();
    }
}
