package hotspot;

import android.content.Context;

import com.evsanor.pressreader.android.core.hotzone.model.HotSpotInfo;

import app.model.Reachability;
import config.AppConfiguration;
import config.ParamsLoader;
import config.UserSettings;
import holder.TimerSource;

/**
 * The hot spot (hot zone) controller: what it needs to tell whether the device is in a sponsored
 * hot spot.
 */
public class HotSpotHelper {
    public final Context context;
    public final Reachability reachability;
    public final AppConfiguration appConfiguration;
    public final UserSettings userSettings;
    public final TimerSource timerSource;
    public final ParamsLoader paramsLoader;
    /** The hot spot the device is in, if any. */
    public HotSpotInfo info;
    /** Set while a hot spot check runs. */
    public boolean busy;
    /** Whether the device is connected through a hot spot now. */
    public boolean active;
    /** When the hot spot's access ends. */
    public final Expiry expiry = new Expiry();
    /** The account of the hotspot the device is in; its fields stay empty outside one. */
    public app.model.UserProfile account = new app.model.UserProfile(new com.google.gson.JsonObject());

    public HotSpotHelper(Context context, Reachability reachability, AppConfiguration appConfiguration, UserSettings userSettings, TimerSource timerSource, ParamsLoader paramsLoader) {
        this.context = context;
        this.reachability = reachability;
        this.appConfiguration = appConfiguration;
        this.userSettings = userSettings;
        this.timerSource = timerSource;
        this.paramsLoader = paramsLoader;
    }

    /** The hot spot state last published; status 0 while the device is in none. */
    public hotspots.HotSpot currentHotSpot = new hotspots.HotSpot(0, null);
    public final io.reactivex.subjects.PublishSubject<android.util.Pair<hotspots.HotSpot, Boolean>> hotSpotChanges =
            io.reactivex.subjects.PublishSubject.create();
    /** How many listeners are subscribed to hot spot changes. */
    public int listeners;

    /** Told of each hot spot change, as the hot spot and whether it changed since the last one. */
    public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
    }

    /** Publishes a new hot spot state to the listeners. */
    public void update(hotspots.HotSpot hotSpot) {
        boolean changed = currentHotSpot.status != hotSpot.status;
        currentHotSpot = hotSpot;
        hotSpotChanges.onNext(new android.util.Pair<>(hotSpot, changed));
    }

    public io.reactivex.disposables.Disposable subscribe(Consumer<Object> listener) {
        listeners++;
        final io.reactivex.disposables.Disposable disposable = hotSpotChanges.subscribe(listener);
        return new io.reactivex.disposables.Disposable() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }

    /** The reader confirmed the hot spot: it becomes active and the listeners hear of it again. */
    public void confirm() {
        active = true;
        update(currentHotSpot);
    }

    /** The hot zone state the web layer last reported; its status is compared with each new one. */
    public hotspots.HotSpot hotZoneState = new hotspots.HotSpot(0, null);

    /** The web layer saw the hot zone status change: the hot spot is checked again. */
    public void onHotZoneStatusChanged() {
        update(currentHotSpot);
    }

    /** One listener stopped listening. */
    public void release() {
        if (listeners > 0) {
            listeners--;
        }
    }

    /** A point in time, in seconds since 1970. */
    public static final class Expiry {
        public long seconds;
    }
}
