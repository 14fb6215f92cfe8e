package app.library;

import android.os.Bundle;

import com.evsanor.pressreader.android.core.Service;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import app.tuple.Quadruple;
import transitions.AccountAuthorizer;
import ui.dismiss.ActivityPresenter;

/**
 * Syncs the library with one service, off the caller's thread. Made for an ActivityPresenter, it
 * takes the start check's result instead (profile, trial eligibility, promos, subscribed): a
 * service that is eligible for a trial and not subscribed gets the purchase page with the trial's
 * promo code, when the presenter asked for it.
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
        Quadruple<?, TrialEligibilityResponse, ?, Boolean> check = (Quadruple<?, TrialEligibilityResponse, ?, Boolean>) result;
        if (usePending && check.second.eligible && !check.fourth) {
            Bundle args = new Bundle();
            args.putString("promo_code", check.second.promoCode);
            presenter.navigator.openPurchase(AccountAuthorizer.fromActivity(presenter.activity), args, -1);
        }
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
