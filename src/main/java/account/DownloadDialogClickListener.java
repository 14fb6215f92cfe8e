/*
 * Dialog click handler whose behaviour depends on kind. With kind 0 it dismisses the dialog and
 * shows a processing ProgressDialog. It then refreshes the given Service through
 * ServiceRefreshRunnable, delivering the result on the Android main thread to a
 * RefreshCompleteHandler that holds the DownloadActivity and the progress dialog. Any other kind
 * opens the purchase page with the trial's promo code. target, firstArg and secondArg are cast
 * according to kind, so mismatched objects make onClick throw ClassCastException.
 */
package account;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import com.evsanor.pressreader.android.core.Service;
import app.core.ServiceLocator;
import ui.dismiss.ActivityPresenter;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 runs the service refresh, and every other value opens the
     * trial purchase page.
     */
    public final int kind;
    public final Object target;

    /**
     * For kind 0, the FragmentActivity used as the progress dialog's context; the other branch
     * does not read it.
     */
    public final Object firstArg;
    /**
     * For kind 0, the Service to refresh; otherwise, the TrialEligibilityResponse whose promoCode
     * is passed on.
     */
    public final Object secondArg;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        switch(kind) {

            case 0:
                Service service;
                FragmentActivity activity;
                DownloadActivity downloadActivity = (DownloadActivity)target;
                activity = (FragmentActivity)firstArg;
                service = (Service)secondArg;

                final DownloadActivity.Companion companion = DownloadActivity.Companion;
                Intrinsics.checkNotNullParameter(downloadActivity, "this$0");
                // A finishing activity gets no progress dialog and no refresh; the click is
                // ignored and the dialog stays as it is.
                if (downloadActivity.isFinishing()) {
                    return;
                }
                dialogInterface.dismiss();
                ProgressDialog progress = ProgressDialog.show(activity, "", ServiceLocator.getInstance().appContext.getText(R.string.dlg_processing));
                final mn.a_2 disposables = downloadActivity.disposables;
                // Kind 0 of ServiceRefreshRunnable reloads the offline store without setting the
                // notification manager's updating flag.
                ServiceRefreshRunnable refreshRunnable = new ServiceRefreshRunnable(service, 0);
                sn.g_2 action = new sn.g_2(refreshRunnable);
                jn.b_2 observable = action;

                observable = observable.w(go.a_2.c);
                // Results arrive on the Android main thread, where RefreshCompleteHandler can work
                // with the activity and the progress dialog.
                observable = observable.p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

                RefreshCompleteHandler handler = new RefreshCompleteHandler(downloadActivity, progress, 0);

                rn.f_2 observer = new rn.f_2(handler);
                observable.a(observer);
                // The same observer object is also passed to the activity's disposables field.
                disposables.b(observer);
                break;

            default:
                final ActivityPresenter activityPresenter = (ActivityPresenter)target;
                TrialEligibilityResponse response = (TrialEligibilityResponse) secondArg;

                Objects.requireNonNull(activityPresenter);
                dialogInterface.dismiss();
                String promoCode = response.promoCode;
                // The trial is taken on the purchase page, opened with the trial's promo code.
                android.os.Bundle args = new android.os.Bundle();
                args.putString("promo_code", promoCode);
                activityPresenter.navigator.openPurchase(transitions.AccountAuthorizer.fromActivity(activityPresenter.activity), args, -1);

        }
    }

    public DownloadDialogClickListener(Object target, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;

        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }


}
