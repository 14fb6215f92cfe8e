/*
 * Dialog click listener for three cases selected by tag, which use up to three objects: target,
 * state and payload. Tag 0 saves the Wi-Fi-only data access choice from a checkbox. Tag 1 hands a
 * fetched issue response to an order listener at most once. Any other tag re-fetches the current
 * account and refreshes the service while a progress dialog is shown.
 */
package app.dispatch2;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;

import account.ProgressDismissAction;
import account.ServiceRefreshRunnable;
import app.observers.AccountSettingsFragment;
import app.core.ServiceLocator;
import app.library.LibraryEvents;
import app.library.LibraryItem;
import app.model.OrderHelper;
import app.model.ResultHolder;
import bus.EventBus;
import logging.Logger;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import mainthread.MainScheduler;
import observers.ConsumerObserver;
import config.UserSettings;

public final class MultiFieldClickListener implements DialogInterface.OnClickListener {
    public final int tag;
    public final Object target;
    public final Object state;
    public final Object payload;

    public MultiFieldClickListener(Object target, Object state, Object payload, int tag) { this.tag = tag; this.target = target; this.state = state; this.payload = payload; }

    @Override public final void onClick(DialogInterface arg0, int arg1) {
        switch (tag) {
            case 0: {
                CompoundButton checkBox = (CheckBox) target;
                LibraryItem item = (LibraryItem) state;
                Runnable action = (Runnable) payload;
                // The change is detected before the new value is saved, because a comparison made
                // afterwards would always match.
                boolean changed = checkBox.isChecked() != ServiceLocator.getInstance().getUserSettings().isDataAccessWifi();
                UserSettings settings = ServiceLocator.getInstance().getUserSettings();
                boolean checked = checkBox.isChecked();
                android.support.v4.media.a_2.f(settings.preferences, "data_access_wifi", checked);
                // The item is marked confirmed whatever the choice, but the data-access-changed
                // event is posted only when the checkbox differs from the old setting.
                item.dataAccessConfirmed = true;
                if (changed) {
                    EventBus.instance.post(new LibraryEvents.DataAccessChanged());
                }
                if (action != null) {
                    // Errors from the follow-up action are logged and reported rather than thrown
                    // out of the click handler.
                    try {
                        action.run();
                    } catch (Throwable e) {
                        Logger.log(e);
                        ServiceLocator.getInstance().errorReporter.report(e);
                    }
                }
                break;
            }
            case 1: {
                OrderHelper helper = (OrderHelper) target;
                ResultHolder holder = (ResultHolder) state;
                GetIssuesResponse response = (GetIssuesResponse) payload;
                // The holder is a once-only guard: the first click sets it to TRUE and delivers
                // the response, and later clicks do nothing. Its value must already be a non-null
                // Boolean for the unboxing to work.
                if (!(Boolean) holder.value) {
                    holder.value = Boolean.TRUE;
                    arg0.dismiss();
                    // The helper is reset with false before the listener receives the response;
                    // the cancel path in TaggedCancelListener passes true instead.
                    helper.notifyAndReset(false);
                    OrderHelper.OrderListener listener = helper.listener;
                    if (listener != null) {
                        listener.onIssueReady(response);
                    }
                }
                break;
            }
            default: {
                AccountSettingsFragment fragment = (AccountSettingsFragment) target;
                FragmentActivity activity = (FragmentActivity) state;
                Service service = (Service) payload;
                // If the fragment is already finishing, nothing happens, not even closing the
                // dialog.
                if (!fragment.isFinishing()) {
                    arg0.dismiss();
                    ProgressDialog dialog = ProgressDialog.show(activity, "",
                            ServiceLocator.getInstance().appContext.getText(R.string.dlg_processing));
                    mn.a_2 disposables = fragment.disposables;
                    Single request = new RestRequest(service, "v1/accounts/current").get();
                    Completable fromRequest = Completable.fromSingle(request);
                    ServiceRefreshRunnable refresh = new ServiceRefreshRunnable(service, 1);
                    Completable fromRefresh = Completable.fromAction(refresh);
                    // The account GET must complete before the service refresh starts, and a
                    // failed request ends the chain without a refresh. Both steps run on the io
                    // scheduler, and completion is observed on the main scheduler.
                    Completable completable = Completable.concatArray(fromRequest, fromRefresh)
                            .subscribeOn(Schedulers.io()).observeOn(MainScheduler.get());
                    ProgressDismissAction onComplete = new ProgressDismissAction(fragment, dialog, 1);
                    ConsumerObserver observer = new ConsumerObserver(onComplete);
                    completable.subscribe(observer);
                    disposables.add(observer);
                }
                break;
            }
        }
    }
}
