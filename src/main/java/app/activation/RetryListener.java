package app.activation;

import android.content.DialogInterface;

/**
 * Retry button of the connection error dialog: activates the same user name again.
 */
public final class RetryListener implements DialogInterface.OnClickListener {
    public final ActivationSession session;
    public final String userName;
    public final String password;
    public final String parameter;

    public RetryListener(ActivationSession session, String userName, String password, String parameter) {
        this.session = session;
        this.userName = userName;
        this.password = password;
        this.parameter = parameter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        session.showProgress();
        session.activate(userName, password, parameter, null);
    }
}
