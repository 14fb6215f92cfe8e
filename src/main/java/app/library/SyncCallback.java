package app.library;

import androidx.appcompat.app.AlertDialog;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.Service;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import com.google.gson.JsonObject;

import java.util.List;

import account.DownloadDialogClickListener;
import app.tuple.Quadruple;
import ui.dismiss.ActivityPresenter;
import ui.dismiss.ArticleDismissListener;
import ui.dismiss.DialogDismissClickListener;
import ui.dismiss.DismissListener;

/**
 * Syncs the library with one service, off the caller's thread. Made for an ActivityPresenter, it
 * takes the trial check's result instead (profile, trial eligibility, promos, subscribed) and, when
 * the presenter asked for it, shows it: a service that is eligible for a trial and not subscribed
 * is offered the trial (its button opens the purchase page with the trial's promo code); any other
 * is told that no trial is offered. Closing either dialog ends the presenter.
 */
public final class SyncCallback implements Function<Service, CompletableSource>, Consumer<Object> {
    public final MyLibraryCatalog catalog;
    public final ActivityPresenter presenter;
    public final boolean usePending;
    public final int mode;

    public SyncCallback(ActivityPresenter presenter, boolean showOffer, int mode) {
        this.catalog = null;
        this.presenter = presenter;
        this.usePending = showOffer;
        this.mode = mode;
    }

    @Override
    public void accept(Object result) {
        Quadruple<?, TrialEligibilityResponse, List<JsonObject>, Boolean> check = (Quadruple<?, TrialEligibilityResponse, List<JsonObject>, Boolean>) result;
        if (!usePending) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(presenter.activity).setTitle(R.string.trial_title);
        if (check.second.eligible && !check.fourth) {
            String offer = presenter.activity.getString(R.string.trial_offer);
            if (!check.third.isEmpty()) {
                offer = check.third.get(0).get("name").getAsString() + ": " + check.third.get(0).get("description").getAsString();
            }
            dialog.setMessage(offer)
                    .setPositiveButton(R.string.trial_start, new DownloadDialogClickListener(presenter, presenter.activity, check.second, 1))
                    .setNegativeButton(R.string.btn_cancel, new DialogDismissClickListener(presenter, 0))
                    .setOnDismissListener(new DismissListener(presenter, 0));
        } else {
            dialog.setMessage(check.fourth ? R.string.trial_subscribed : R.string.trial_not_offered)
                    .setPositiveButton(android.R.string.ok, new DialogDismissClickListener(presenter, 1))
                    .setOnDismissListener(new ArticleDismissListener(presenter, 0));
        }
        dialog.show();
    }

    public SyncCallback(MyLibraryCatalog catalog, boolean usePending, int mode) {
        this.catalog = catalog;
        this.presenter = null;
        this.usePending = usePending;
        this.mode = mode;
    }

    @Override
    public CompletableSource apply(Service service) {
        return Completable.fromAction(() -> catalog.syncWithService(service)).subscribeOn(schedulers.Schedulers.IO);
    }
}
