package servicecheck;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.RestRequest;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Checks with the server that the account of a service is still active, when the service
 * changes; the host is the screen that asked.
 */
public final class ServiceStateChecker {
    public static final Companion Companion = new Companion();

    public final Object host;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ServiceStateChecker(Object host) {
        this.host = host;
    }

    public void check(Service service, Object host, Callback callback) {
        disposables.add(new RestRequest(service, "v1/accounts/current").get()
                .subscribe(json -> callback.onChecked(true), error -> callback.onChecked(false)));
    }

    public interface Callback {
        void onChecked(boolean active);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
