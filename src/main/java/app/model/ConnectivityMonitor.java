package app.model;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its files on the device.
 */
public final class ConnectivityMonitor {
    /** Whether downloads may use the monitored connection, and whether that connection is up now. */
    public static boolean enabled;
    public static boolean available;
    public static final java.util.List<Listener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Told when the monitored connection comes up or goes down. */
    public interface Listener {
        void onConnectivityChanged(boolean available);
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }
    private ConnectivityMonitor() {
    }

    /** The app's own storage folder. */
    public static File getStorageDir(Context context) {
        return context.getFilesDir();
    }

    /** The folder name in the app's storage folder, made when missing. */
    public static File getDirectory(String name) {
        File dir = new File(app.core.ServiceLocator.getInstance().appContext.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }
}
