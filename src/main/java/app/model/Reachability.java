package app.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Whether the services can be reached: the device's networks, the offline mode, and the services
 * that are set up. Listeners get the services each time they or the networks change.
 */
public class Reachability {

    /** Gets the services list on each change. */
    public interface Listener {
        void accept(Object services) throws Exception;
    }

    /** The device's active networks, as last seen. */
    public static final class Monitor {
        public final AtomicReference<Network[]> activeNetworks = new AtomicReference<>(new Network[0]);
    }

    public final Context context;
    public final Monitor monitor = new Monitor();
    public boolean offlineMode;
    public boolean accountsEnabled = true;
    public boolean restricted;
    public Service defaultService;

    private final BehaviorSubject<List<Service>> services = BehaviorSubject.createDefault(new ArrayList<>());

    public Reachability(Context context) {
        this.context = context;
    }

    private ConnectivityManager connectivityManager() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isConnected() {
        return connectivityManager().getActiveNetwork() != null;
    }

    public boolean isMetered() {
        return connectivityManager().isActiveNetworkMetered();
    }

    public boolean isOfflineMode() {
        return offlineMode;
    }

    /** Offline when the user chose offline mode or no network is up. */
    public boolean isOffline() {
        return offlineMode || !isConnected();
    }

    public boolean isAccountsEnabled() {
        return accountsEnabled;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public List<Service> getServices(boolean all) {
        return new ArrayList<>(services.getValue());
    }

    /** The services that can be reached now: none while offline. */
    public List<Service> getActiveServices(boolean all) {
        return isOffline() ? new ArrayList<>() : getServices(all);
    }

    public void setServices(List<Service> list, Service defaultService) {
        this.defaultService = defaultService;
        services.onNext(new ArrayList<>(list));
    }

    public void onServiceAuthorized() {
        services.onNext(services.getValue());
    }

    public Disposable subscribe(Listener listener) {
        return services.subscribe(listener::accept);
    }

    /** Records the networks that are up now and tells the listeners. */
    public static void onNetworksChanged(Reachability reachability) {
        reachability.monitor.activeNetworks.set(reachability.connectivityManager().getAllNetworks());
        reachability.services.onNext(reachability.services.getValue());
    }

    /** Whether the user is signed in to the current service. */
    public boolean isLoggedIn() {
        com.evsanor.pressreader.android.core.Service service = android.support.v4.media.b_2.c();
        return service != null && service.isLoggedIn();
    }
}
