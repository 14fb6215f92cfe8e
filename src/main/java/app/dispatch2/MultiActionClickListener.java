/*
 * Click listener shared by many unrelated dialogs: the tag chosen at construction fixes what type
 * target must be and what a click does. A target of the wrong type fails with a
 * ClassCastException. Most branches dismiss or cancel the dialog themselves, but the sign-in,
 * settings and two-argument function branches do not close it here.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evsanor.pressreader.android.core.RouterFragment;

import account.DownloadActivity;
import account.ui.BaseErrorPresenter;
import account.ui.DialogErrorPresenter;
import app.activation.ActivationSession;
import app.core.ServiceLocator;
import base.BaseFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import config.UserSettings;
import ui.GiftedIssueCampaignFragment;
import ui.dismiss.ActivityPresenter;

public final class MultiActionClickListener implements DialogInterface.OnClickListener {
    public final int tag;
    public final Object target;

    public MultiActionClickListener(Object target, int tag) { this.tag = tag; this.target = target; }

    @Override public final void onClick(DialogInterface arg0, int arg1) {
        switch (tag) {
            case 0: {
                ErrorConsumer consumer = (ErrorConsumer) target;
                arg0.dismiss();
                UserSettings settings = ServiceLocator.getInstance().getUserSettings();
                // arg1 is the index of the chosen list item in the postpone options; for example,
                // choosing the third item stores postponeSleepOptions[2]. The value is kept both
                // on the settings object and in preferences.
                long postpone = settings.postponeSleep = UserSettings.postponeSleepOptions[arg1];
                settings.preferences.edit().putLong("postpone_sleep", postpone).apply();
                consumer.updateSleepInfo();
                // Keep-screen-on is first cleared, then set again only if a postponement time is
                // still positive.
                consumer.setKeepScreenOn(false);
                consumer.setKeepScreenOn(consumer.getPostponeSleepTime() > 0L);
                break;
            }
            case 1: {
                BaseFragment fragment = (DownloadActivity) target;
                // The dialog is dismissed only while the activity is not finishing.
                if (!fragment.isFinishing()) {
                    arg0.dismiss();
                }
                break;
            }
            case 2: {
                BaseErrorPresenter presenter = (DialogErrorPresenter) target;
                ServiceLocator.getInstance().getNavigationController().promptSignIn(presenter.view.getContext());
                break;
            }
            // The presenter's confirmation runs before the dialog is dismissed.
            case 3:
                ((ActivityPresenter) target).onConfirmed();
                arg0.dismiss();
                break;
            case 4: {
                GiftedIssueCampaignFragment fragment = (GiftedIssueCampaignFragment) target;
                // Home is opened on the fragment's main router before the dialog is cancelled and
                // the fragment is finished.
                ServiceLocator.getInstance().getNavigationController().openHome(fragment.getMainRouter(), null);
                arg0.cancel();
                fragment.finish();
                break;
            }
            case 5: {
                ActivationSession session = (ActivationSession) target;
                arg0.cancel();
                session.onCancelled();
                break;
            }
            case 6: {
                Activity activity = (Activity) target;
                Intent intent = new Intent();
                // Opens the system app-details screen for this app's own package, and the result
                // comes back to the activity with the given request code.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivityForResult(intent, 22001);
                break;
            }
            case 7: {
                RouterFragment fragment = (RouterFragment) target;
                arg0.dismiss();
                ServiceLocator.getInstance().getNavigationController().openAccount(fragment);
                break;
            }
            // The dialog and the clicked index are passed unchanged to the function, which then
            // decides what happens to the dialog.
            case 8:
                ((Function2) target).invoke(arg0, arg1);
                break;
            // Any other tag dismisses the dialog and then invokes the completion function.
            default: {
                Function0 completion = (Function0) target;
                arg0.dismiss();
                completion.invoke();
                break;
            }
        }
    }
}
