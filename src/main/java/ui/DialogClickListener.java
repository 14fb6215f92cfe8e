/*
 * Acts as a second dialog click listener that chooses its action from a kind code and casts the
 * owner to match it. Kind 0 cancels and finishes the gifted-issue fragment. Kinds 1 through 3 call
 * into an account, order or hotspot helper, and kind 5 only dismisses the dialog. Kind 4 dismisses
 * and then runs an optional Runnable. Any other kind maps the chosen list item to an auto-cleanup
 * period, stores it and starts a cleanup.
 */
package ui;

import android.content.DialogInterface;

import app.core.ServiceLocator;

import app.model.AccountState;
import app.model.OrderHelper;

import base.PageFragment;
import base.RoutedFragment;

import hotspot.HotSpotHelper;

import java.util.Objects;

import settings.SettingsPage;
import settings.StorageSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                PageFragment fragment = (GiftedIssueCampaignFragment) this.owner;
                int fragmentDefault = GiftedIssueCampaignFragment.defaultValue;
                Objects.requireNonNull(fragment);
                dialogInterface.cancel();
                fragment.finish();
                return;
            case 1:
                AccountState accountState = (AccountState) this.owner;
                Intrinsics.checkNotNullParameter(accountState, "$this_showDialog");
                // A null positive action makes the click do nothing; this branch never dismisses
                // the dialog itself.
                Runnable runnable = accountState.dialogOptions.positiveAction;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 2:
                ((OrderHelper) this.owner).notifyAndReset(true);
                return;
            case 3:
                ((HotSpotHelper) this.owner).confirm();
                return;
            case 4:
                Runnable runnable2 = (Runnable) this.owner;
                int routedDefault = RoutedFragment.defaultValue;
                // Dismissing comes before the Runnable, so the action runs with the dialog already
                // gone; a null owner just dismisses.
                dialogInterface.dismiss();
                if (runnable2 != null) {
                    runnable2.run();
                    return;
                }
                return;
            case 5:
                PageFragment settingsPage = (SettingsPage) this.owner;
                int settingsDefault = SettingsPage.defaultValue;
                Intrinsics.checkNotNullParameter(settingsPage, "this$0");
                // Dismisses only while the settings page is not finishing; otherwise the click has
                // no effect.
                if (!settingsPage.isFinishing()) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            default:
                n1.e autoCleanUpPeriods = (n1.e) this.owner;
                StorageSettingsFragment.Companion companion = StorageSettingsFragment.companion;
                Intrinsics.checkNotNullParameter(autoCleanUpPeriods, "$autoCleanUpPeriods");
                dialogInterface.dismiss();
                // The first item means "never" and maps to -1
                int period = -1;
                if (i != 0) {
                    // Later items are shifted by one into the array, so for example i = 2 reads
                    // index 1.
                    period = ((int[]) autoCleanUpPeriods.a)[i - 1];
                }
                ServiceLocator.getInstance().getReaderConfig().setAutoCleanUpPeriod(period);
                // Runs after the new period is stored, so the cleanup starts with the updated
                // setting.
                ServiceLocator.getInstance().getIssueService().cleanupAsync();
                return;
        }
    }
}
