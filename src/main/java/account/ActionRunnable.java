/*
 * Runs one of three completion actions chosen by the type code, casting the shared target to the
 * type that branch needs. Type 0 announces a profile update for the fragment's service and stores
 * its news-digest option. Type 1 shows progress on an error presenter's view, then reloads it. Any
 * other type clears a profile's items.
 */
package account;

import app.core.ServiceLocator;
import account.ui.BaseErrorPresenter;
import bus.EventBus;
import events.OrdersUpdatedEvent;
import events.ProfileUpdatedEvent;
import io.reactivex.functions.Action;
import profile.ProfileTask;

import com.google.gson.JsonArray;

public final class ActionRunnable implements Action {
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                HomeFragment fragment = (HomeFragment) target;
                EventBus.instance.post(new ProfileUpdatedEvent(fragment.service));
                ServiceLocator.getInstance().getUserSettings().setOption("newsdigest", fragment.newsDigestSetting);
                return;
            }
            case 1: {
                BaseErrorPresenter presenter = (BaseErrorPresenter) target;
                presenter.view.showProgress();
                presenter.view.reload();
                return;
            }
            default: {
                ProfileTask task = (ProfileTask) target;
                // Items are replaced with an empty JSON array before the orders event is posted,
                // so the event carries the cleared profile.
                task.profile.setItems(new JsonArray());
                EventBus.instance.post(new OrdersUpdatedEvent(task.profile));
                return;
            }
        }
    }

    public ActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
