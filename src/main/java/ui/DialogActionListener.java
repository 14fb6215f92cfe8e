/*
 * Acts as one dialog click listener whose action is picked by the kind code given at construction.
 * The owner is cast to whatever type that kind expects. Kinds 0 and 1 cancel the dialog and close
 * a fragment or the reader activity, and kind 1 also posts a DocumentEvent. Kind 2 turns off a
 * user-settings prompt, kind 3 opens the purchase flow, and kind 4 forwards the click to a p_2
 * callback. Any other kind treats the owner as a Context and opens the primary navigation
 * destination.
 */
package ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.documents.DocumentReaderActivity;

import transitions.AccountAuthorizer;

import app.core.ServiceLocator;
import app.payment.PaymentOptionsFragment;

import base.PageFragment;

import bus.EventBus;

import events.DocumentEvent;

import items.DocumentItem;

import java.util.Objects;

import navigation.Navigator;

import settings.SettingsPage;

import wo.p_2;

import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick; the owner's runtime type must match that branch's cast, or the
     * click throws ClassCastException.
     */
    public final int kind;
    public final Object owner;

    /**
     * The owner comes first and the kind second, for example new DialogActionListener(activity,
     * 1).
     */
    public DialogActionListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                PageFragment fragment = (GiftedIssueCampaignFragment) this.owner;
                int fragmentDefault = GiftedIssueCampaignFragment.defaultValue;
                // Throws NullPointerException on a null owner before the dialog is touched.
                Objects.requireNonNull(fragment);
                dialogInterface.cancel();
                fragment.finish();
                return;
            case 1:
                DocumentReaderActivity activity = (DocumentReaderActivity) this.owner;
                int activityDefault = DocumentReaderActivity.defaultValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.cancel();
                activity.finish();
                EventBus eventBus = EventBus.instance;
                DocumentItem documentItem = activity.documentItem;
                // When documentItem is null the call below throws, so no event is posted, but the
                // activity has already been told to finish.
                if (documentItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("documentItem");
                    throw null;
                }
                eventBus.post(new DocumentEvent(documentItem));
                return;
            case 2:
                PageFragment settingsPage = (SettingsPage) this.owner;
                int settingsDefault = SettingsPage.defaultValue;
                Intrinsics.checkNotNullParameter(settingsPage, "this$0");
                // The setting is written whether or not the page is finishing; only the dismiss
                // depends on that state.
                ServiceLocator.getInstance().getUserSettings().setPromptEnabled(false);
                if (!settingsPage.isFinishing()) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 3:
                PaymentOptionsFragment paymentOptions = (PaymentOptionsFragment) this.owner;
                PaymentOptionsFragment.Companion companion = PaymentOptionsFragment.Companion;
                Intrinsics.checkNotNullParameter(paymentOptions, "this$0");
                AccountAuthorizer accounts = ServiceLocator.getInstance().getAccounts();
                RouterFragment dialogRouter = paymentOptions.getDialogRouter();
                // A null dialog router falls back to the main router, so the purchase screen
                // always gets a router to open in.
                if (dialogRouter == null) {
                    dialogRouter = paymentOptions.getMainRouter();
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("apply_discount_promocode", false);
                // The bundle tells the purchase flow not to apply a discount promo code; the -1 is
                // passed through as given.
                accounts.openPurchase(dialogRouter, bundle, -1);
                dialogInterface.dismiss();
                return;
            case 4:
                p_2 callback = (p_2) this.owner;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // The clicked button index is boxed and passed on with the dialog, so the callback
                // decides what to do and whether to dismiss.
                callback.invoke(dialogInterface, Integer.valueOf(i));
                return;
            // Catches kind 5 and every other value, negatives included, so the owner must be a
            // Context for any kind above 4.
            default:
                Context context = (Context) this.owner;
                Intrinsics.checkNotNullParameter(context, "$context");
                Navigator navigator = Navigator.instance;
                navigator.open(context, Navigator.Destination.Primary.instance);
                dialogInterface.dismiss();
                return;
        }
    }
}
