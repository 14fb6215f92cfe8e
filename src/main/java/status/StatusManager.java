package status;

import android.util.Pair;

import com.evsanor.pressreader.android.core.Service;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import observers.StatusSource;

/**
 * Keeps the user's status per service and tells its listeners of every new one. A service's status
 * is its account (the user name) and whether it is signed in with a subscription that is active.
 */
public final class StatusManager implements StatusSource {
    public final BehaviorSubject<Pair<UserStatus, Service>> statuses = BehaviorSubject.create();

    @Override
    public Disposable subscribe(Listener listener) {
        return statuses.subscribe(listener);
    }

    /** Reads the status of the account on the service. */
    public jn.u_2<UserStatus> fetchStatus(Service service, String accountId) {
        return jn.u_2.r(() -> new UserStatus(accountId, service != null && service.isSignedIn()
                && service.subscriptionInfo != null && service.subscriptionInfo.active));
    }

    /** Publishes the status of the account on the service to the listeners. */
    public void update(Service service, UserStatus status) {
        statuses.onNext(new Pair<>(status, service));
    }
}
