/*
 * Shows presenter errors as an alert dialog instead of a toast. One server error code gets its own
 * title and message, plus a forgot-password button. The constructor passes a null UserInfo, so the
 * inherited loadUserInfo always fetches from the server.
 */
package account.ui;

import androidx.appcompat.app.AlertDialog;
import app.core.ServiceLocator;
import app.dispatch2.DialogButtonListener;
import app.dispatch2.MultiActionClickListener;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.exception.JsonException;
import views.InfoView;

public final class DialogErrorPresenter extends BaseErrorPresenter {
    public DialogErrorPresenter(Service service, InfoView infoView) {
        // With userInfo null, every loadUserInfo call takes the server branch until something
        // assigns the field.
        super(service, infoView, null);
    }

    @Override
    public final void showError(Throwable throwable) {
        // The default title and message are set here and may be replaced below. The strings come
        // from the ServiceLocator context, while the dialog itself is built on the view's context.
        String string = ServiceLocator.getInstance().getContext().getString(R.string.error_dialog_title);
        String message = throwable.getMessage();
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        // OK is always offered. A negative button is added only in the e-mail-in-use case.
        builder.setPositiveButton(R.string.btn_ok, DialogButtonListener.OK_BUTTON);
        // An already registered e-mail gets a dialog that offers password recovery
        if ((throwable instanceof JsonException) && "Accounting.Validators.LogonEmailUniqueValidator.ErrorMessage".equals(((JsonException) throwable).errorCode)) {
            message = ServiceLocator.getInstance().getContext().getString(R.string.error_email_exists_restore_password);
            string = ServiceLocator.getInstance().getContext().getString(R.string.error_email_in_use);
            builder.setNegativeButton(R.string.forgot_password, new MultiActionClickListener(this, 2));
        }
        // Title and message are applied after the check, so the e-mail case's replacements win.
        builder.setTitle(string);
        builder.setMessage(message);
        builder.show();
    }
}
