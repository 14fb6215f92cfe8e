package services;

import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the listeners when an issue download changes state. */
public final class DownloadEvents {
    public static final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    private DownloadEvents() {
    }

    public static void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public static void notifyChanged() {
        for (Listener listener : listeners)
            listener.onDownloadStateChanged();
    }

    public interface Listener {
        void onDownloadStateChanged();
    }
}
