package app.billing;

import android.app.Activity;
import account.DialogListener;
import io.reactivex.disposables.Disposable;

/** Starts buying a subscription from a screen; the listener is told how the sign-in step ended. */
public interface PurchaseFlow {
    Disposable launch(Activity activity, Object purchaseSource, boolean signInFirst, Object product, DialogListener listener);
}
