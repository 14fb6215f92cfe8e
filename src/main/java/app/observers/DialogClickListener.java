/*
 * Runs one of five dialog-button actions chosen by kind, on target and extra objects whose classes
 * depend on kind. Kind 0 dismisses the dialog and starts a purchase of the given product. Kinds 1
 * to 3 and the default act only on the first press, using a shared ResultHolder flag: they
 * dismiss, then notify a helper listener, reset an order helper or open a navigation target. Any
 * kind above 3 falls to the default, which only dismisses, and only while the activity is not
 * finishing.
 */
package app.observers;

import android.app.Activity;
import android.content.DialogInterface;

import accountsettings.AccountSettingsViewModel;

import app.activation.ActivationSession;

import app.bundles.BundleProduct;

import navigation.Navigator;

import orders.BaseHelper;
import orders.BrowserHelper;
import app.model.OrderHelper;
import app.model.Resource;
import app.model.ResultHolder;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final Object extra;
    /**
     * The object the branch acts on. Its class must match what the branch for kind casts it to, or
     * the press throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public DialogClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                AccountSettingsFragment fragment = (AccountSettingsFragment) target;
                BundleProduct product = (BundleProduct) extra;
                dialog.dismiss();
                AccountSettingsViewModel viewModel = fragment.viewModel;
                // purchaseData may hold no Resource, or a Resource with no data yet. In either
                // case the dialog is still dismissed, but nothing is bought.
                Resource<AccountSettingsViewModel.PurchaseData> resource = viewModel.purchaseData.d();
                if (resource != null) {
                    AccountSettingsViewModel.PurchaseData data = resource.getData();
                    if (data != null) {
                        viewModel.purchase(product, data);
                    }
                }
                break;
            }
            case 1: {
                ResultHolder flag = (ResultHolder) target;
                BrowserHelper helper = (BrowserHelper) extra;
                // Once the flag is true, later presses do nothing. flag.value must be a Boolean,
                // because a null fails when unboxed. Here the flag is target and the helper is
                // extra, the reverse of kinds 2 and 3.
                if (!(Boolean) flag.value) {
                    flag.value = Boolean.TRUE;
                    dialog.dismiss();
                    BaseHelper.Listener listener = helper.listener;
                    if (listener != null) {
                        listener.onDismissed();
                    }
                }
                break;
            }
            case 2: {
                OrderHelper helper = (OrderHelper) target;
                ResultHolder flag = (ResultHolder) extra;
                if (!(Boolean) flag.value) {
                    flag.value = Boolean.TRUE;
                    dialog.dismiss();
                    helper.notifyAndReset(false);
                }
                break;
            }
            case 3: {
                ActivationSession session = (ActivationSession) target;
                ResultHolder flag = (ResultHolder) extra;
                if (!(Boolean) flag.value) {
                    flag.value = Boolean.TRUE;
                    dialog.dismiss();
                    Navigator.INSTANCE.open(session.context, null);
                }
                break;
            }
            default: {
                ResultHolder flag = (ResultHolder) target;
                Activity activity = (Activity) extra;
                if (!(Boolean) flag.value) {
                    flag.value = Boolean.TRUE;
                    // The flag is set even when the activity is finishing, so later presses skip
                    // the dismiss as well.
                    if (!activity.isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }
    }
}
