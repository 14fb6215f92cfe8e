package login;

import android.os.Bundle;

/** The account web dialogs report to an AuthDialog.Callback what happened in them. */
public final class AuthDialog {

    public interface Callback {
        void onCancel();

        void onDismiss();

        void onRefresh(Bundle bundle);

        void showToast(String message);
    }
}
