/*
 * Dialog cancel listener whose tag picks the target type and the response to a cancel: finishing
 * the issue's activity, clearing a stored error dialog, resetting an order helper, or notifying a
 * license dialog listener.
 */
package app.dispatch2;

import android.content.DialogInterface;

import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.accounts.registration.view.BaseUserInfoView;

import app.model.OrderHelper;
import license.LicenseAgreementDialog;

public final class TaggedCancelListener implements DialogInterface.OnCancelListener {
    public final int tag;
    public final Object target;

    public TaggedCancelListener(Object target, int tag) { this.tag = tag; this.target = target; }

    @Override
    public final void onCancel(DialogInterface arg0) {
        switch (tag) {
            case 0: {
                NewspaperView.IssueLoadListener listener = (NewspaperView.IssueLoadListener) target;
                // If the activity is already finishing, the dialog is left alone and finish is not
                // called again.
                if (!listener.this$0.isFinishing()) {
                    arg0.dismiss();
                    listener.this$0.finish();
                }
                break;
            }
            case 1:
                ((BaseUserInfoView) target).errorDialog = null;
                break;
            // notifyAndReset receives true here, unlike the click path in MultiFieldClickListener,
            // which passes false.
            case 2:
                ((OrderHelper) target).notifyAndReset(true);
                break;
            default: {
                LicenseAgreementDialog.Listener listener = ((LicenseAgreementDialog) target).listener;
                // The license dialog's listener is optional, and when it is unset the cancel has
                // no further effect.
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            }
        }
    }
}
