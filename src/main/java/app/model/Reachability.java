package app.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import account.ResultRouter;
import app.catalog3.ConnectivityChecker;
import activation.ErrorConsumer;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Whether the services can be reached: the device's networks, the offline mode, and the services
 * that are set up. On each connectivity change with a network up, the services are pinged again
 * (the connectivity checker), and only those it reaches are active. Listeners get the services
 * each time they or the networks change.
 */
public class Reachability {

    /** Gets the services list on each change. */
    public interface Listener {
        void accept(Object services) throws Exception;
    }

    /** The device's active networks, as last seen: read again on each connectivity change. */
    public final class Monitor implements Consumer<Boolean> {
        public final AtomicReference<Network[]> activeNetworks = new AtomicReference<>(new Network[0]);

        @Override
        public void accept(Boolean connected) {
            activeNetworks.set(connected ? connectivityManager().getAllNetworks() : new Network[0]);
        }
    }

    /** How long a ping of a service waits, in milliseconds. */
    public static final int PING_TIMEOUT = 5000;

    public final Context context;
    public final Monitor monitor = new Monitor();
    public boolean offlineMode;
    public boolean accountsEnabled = true;
    public boolean restricted;
    public Service defaultService;
    public final ConnectivityChecker checker;
    public final ServiceLookup serviceLookup;
    /** The services that the last check reached; null before the first check. */
    private volatile List<Service> reachable;

    private final BehaviorSubject<List<Service>> services = BehaviorSubject.createDefault(new ArrayList<>());

    public Reachability(Context context, ConnectivityChecker checker, ServiceLookup serviceLookup) {
        this.context = context;
        this.checker = checker;
        this.serviceLookup = serviceLookup;
        // The graph that builds this is still being built: the connectivity listeners start right after.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            NetworkUtils.addListener(monitor);
            NetworkUtils.addListener(new ResultRouter(this, 3));
        });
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

    /** The services that can be reached now: none while offline, else those that the last check reached. */
    public List<Service> getActiveServices(boolean all) {
        List<Service> reached = reachable;
        return isOffline() ? new ArrayList<>() : reached != null ? new ArrayList<>(reached) : getServices(all);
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

    /** Pings the services off the main thread, keeps those that answer and tells the listeners. */
    public static void onNetworksChanged(Reachability reachability) {
        Single.fromCallable(() -> {
            List<Service> reached = new ArrayList<>();
            for (Service service : reachability.serviceLookup.getServices()) {
                if (reachability.checker.isReachable(service, PING_TIMEOUT)) {
                    reached.add(service);
                }
            }
            return reached;
        }).subscribeOn(Schedulers.io()).subscribe(reached -> {
            reachability.reachable = reached;
            reachability.services.onNext(reachability.services.getValue());
        }, ErrorConsumer.LOG);
    }

    /** Whether the user is signed in to the current service. */
    public boolean isLoggedIn() {
        com.evsanor.pressreader.android.core.Service service = android.support.v4.media.b_2.c();
        return service != null && service.isLoggedIn();
    }
}
