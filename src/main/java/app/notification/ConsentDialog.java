package app.notification;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.evsanor.pdi.android.hc.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks the user to consent to the processing of their data before signing in. onAccepted or
 * onDeclined runs with the answer; closing the dialog any other way counts as declining.
 */
public class ConsentDialog {
    public final Context context;
    public Function0<Unit> onAccepted;
    public Function0<Unit> onDeclined;

    public ConsentDialog(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.consent_title)
                .setMessage(R.string.consent_message)
                .setPositiveButton(R.string.consent_accept, (dialog, which) -> onAccepted.invoke())
                .setNegativeButton(R.string.consent_decline, (dialog, which) -> onDeclined.invoke())
                .setOnCancelListener(dialog -> onDeclined.invoke())
                .show();
    }
}
