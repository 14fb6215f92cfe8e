package holder;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its files; root is read again when media is mounted or unmounted.
 */
public final class DataStorage {
    public static Context context;
    public static StorageReceiver receiver;
    public static String appName;
    public static File root;

    private DataStorage() {
    }

    public static void init() {
        File external = context.getExternalFilesDir(null);
        root = external != null ? external : context.getFilesDir();
    }
}
