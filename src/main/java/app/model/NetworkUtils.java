package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.core.ServiceLocator;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** The device's network state, read from ConnectivityManager. The callers name the check several ways. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    private static ConnectivityManager connectivityManager() {
        return (ConnectivityManager) ServiceLocator.getInstance().appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static boolean isConnected() {
        NetworkInfo info = connectivityManager().getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline() {
        return isConnected();
    }

    public static boolean isAvailable() {
        return isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = connectivityManager().getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Whether requests go to the REST API rather than the legacy one. */
    public static boolean useRestApi() {
        return true;
    }

    /** Tells whether the device is connected, now and on every connectivity change. */
    public static Disposable observeConnectivity(Consumer<? super Boolean> listener) {
        return connectivity().subscribe(listener);
    }

    /** The same, as the observer (rn.k_2) that the gift campaign page keeps. */
    public static Disposable subscribe(Consumer<? super Boolean> listener) {
        return jn.o_2.of(connectivity()).n(listener);
    }

    public static Disposable addListener(Consumer<? super Boolean> listener) {
        return connectivity().subscribe(listener);
    }

    private static Observable<Boolean> connectivity() {
        final Context context = ServiceLocator.getInstance().appContext;
        return Observable.<Boolean>create(emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    emitter.onNext(isConnected());
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            emitter.setCancellable(() -> context.unregisterReceiver(receiver));
        }).startWith(isConnected()).distinctUntilChanged();
    }
}
