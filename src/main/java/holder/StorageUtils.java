package holder;

import java.io.File;

/** Where downloads go by default and how much room a volume has. */
public final class StorageUtils {
    /** The folder under a volume that holds the app's data. */
    public static final String DATA_FOLDER = "data";
    /** The preference that holds the storage the user chose. */
    public static final String STORAGE_PATH_KEY = "storage_path";

    private StorageUtils() {
    }

    /** The default data folder: on external storage when wanted and there, otherwise internal. */
    public static File getDefaultStorage(boolean external) {
        File base = external ? DataStorage.context.getExternalFilesDir(null) : null;
        if (base == null) {
            base = DataStorage.context.getFilesDir();
        }
        return new File(base, DATA_FOLDER);
    }

    /** The total (total true) or free bytes of the volume dir lies on. */
    public static long getSpace(boolean total, File dir) {
        return total ? dir.getTotalSpace() : dir.getUsableSpace();
    }
}
