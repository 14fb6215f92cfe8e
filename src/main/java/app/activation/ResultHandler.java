/*
 * Acts as an RxJava consumer with two branches chosen by kind. Kind 0 handles an activation error:
 * it logs the error, hides progress, and then fails silently, offers retry and cancel for a
 * connection error, or shows an authorization error. Any other kind receives a Response holding a
 * Newspaper and, when one is present, fills in the issue date and opens a page navigator request
 * for it.
 */
package app.activation;

import androidx.appcompat.app.AlertDialog;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.auth.AuthorizationException;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

import java.io.IOException;
import java.util.Date;
import java.util.Objects;

import app.catalog.Newspaper;
import app.core.ServiceLocator;
import app.dispatch2.BaseActivity;
import logging.Log2;
import app.model.Response;
import io.reactivex.functions.Consumer;
import app.reader.ReaderListener;
import app.reader.ReaderRequest;

public final class ResultHandler implements Consumer {
    public final Object owner;
    public final Object primary;
    public final Object secondary;
    public final Object extra;
    public final int kind;

    public ResultHandler(Object owner, Object primary, Object secondary, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
    }

    @Override
    public final void accept(Object value) {
        Object owner = this.owner;
        Object primary = this.primary;
        Object secondary = this.secondary;
        Object extra = this.extra;
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) value;
                ActivationSession activationSession = (ActivationSession) owner;
                String userName = (String) primary;
                String password = (String) secondary;
                String parameter = (String) extra;
                Objects.requireNonNull(activationSession);
                Log2.log(error);
                activationSession.hideProgress();
                // An IOException is treated as a connection problem; every other error is reported
                // as an authorization failure.
                String string = error instanceof IOException ? activationSession.context.getString(R.string.error_connection) : activationSession.context.getString(R.string.error_user_authorization);
                // Silent sessions never show UI; they fail whatever the error type.
                if (activationSession.silent) {
                    new AuthorizationException(string, error);
                    activationSession.fail();
                    return;
                } else if (error instanceof IOException) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activationSession.context);
                    builder.setMessage(string);
                    // The dialog is not cancelable, so the user must choose retry or cancel; retry
                    // receives the same user name, password and parameter to try again.
                    builder.setCancelable(false);
                    builder.setPositiveButton(activationSession.context.getString(R.string.btn_retry), new RetryListener(activationSession, userName, password, parameter));
                    builder.setNegativeButton(activationSession.context.getString(R.string.btn_cancel), new CancelListener(activationSession, 1));
                    builder.show();
                    return;
                } else {
                    activationSession.showError(string);
                    return;
                }
            default:
                NewspaperInfo newspaperInfo = (NewspaperInfo) owner;
                BaseActivity baseActivity = (BaseActivity) primary;
                ReaderRequest.ReaderCallback callback = (ReaderRequest.ReaderCallback) secondary;
                Runnable runnable = (Runnable) extra;
                Response response = (Response) value;
                Newspaper newspaper = (Newspaper) response.value;
                // A response with no newspaper ends here without opening anything or invoking the
                // callback.
                if (newspaper != null) {
                    Date date = newspaperInfo.issueDate;
                    // An issue date already on the info takes precedence, with the newspaper's
                    // publish date only as a fallback; the chosen date is written back so the
                    // request and the listener see the same value.
                    if (date == null) {
                        date = newspaper.publishDate;
                    }
                    newspaperInfo.issueDate = date;
                    ReaderRequest request = ServiceLocator.getInstance().newPageNavigator(baseActivity);
                    request.name = newspaper.name;
                    request.setCallback(callback);
                    request.date = newspaperInfo.issueDate;
                    // The region is looked up through the service manager by the info's region
                    // name.
                    request.region = ServiceLocator.getInstance().getServiceManager().findRegion(newspaperInfo.regionName);
                    request.listener = new ReaderListener(newspaper, callback, baseActivity, newspaperInfo, runnable);
                    // load is called last, after the name, callback, date, region and listener
                    // have all been set.
                    request.load();
                    return;
                }
                return;
        }
    }
}
