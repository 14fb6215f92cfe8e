/*
 * Handles errors from CollectionEditDialog operations. Kind 0 shows an error dialog with a
 * localized message where one is known. Any other kind dismisses the progress dialog and shows a
 * connection error.
 */
package app.dialogs;

import com.evsanor.pdi.android.hc.R;

import app.core.ServiceLocator;

public final class DialogErrorConsumer implements nn.e {
    public final int kind;
    public final CollectionEditDialog dialog;

    public DialogErrorConsumer(CollectionEditDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object args) {
        switch (this.kind) {
            case 0:
                String message = ((Throwable) args).getMessage();

                dialog.dismissProgress();
                // Only the exact message "BookmarkLimitPerIssueExceeded" is replaced with the
                // localized limit text. Any other message, including null, is shown unchanged.
                if ("BookmarkLimitPerIssueExceeded".equals(message)) {
                    message = ServiceLocator.getInstance().appContext.getResources().getString(R.string.error_bookmark_limit_per_issue_exceeded);
                }

                ServiceLocator.getInstance().getBillingProvider()
                        .createErrorDialog(dialog.getContext(),
                                ServiceLocator.getInstance().appContext
                                        .getResources()
                                        .getString(R.string.error_dialog_title),
                                message)
                        .show();

                break;
            default:
                Throwable error = (Throwable) args;
                dialog.dismissProgress();
                dialog.showError(error);
        }
    }
}
