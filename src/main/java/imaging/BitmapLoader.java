package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;

/** Decodes an image file of a folder; a missing file gives null. */
public final class BitmapLoader {
    private BitmapLoader() {
    }

    public static Bitmap load(String folder, String name) {
        File file = new File(folder, name);
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getPath());
    }
}
