package app.util;

import android.app.Activity;
import android.graphics.Point;

import app.library.LibraryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Helpers of the library's item actions. */
public final class StringListUtils {
    private StringListUtils() {
    }

    /** The size the image server makes a thumbnail at: its longer side. */
    public static int toSize(Point size) {
        return Math.max(size.x, size.y);
    }

    /**
     * Opens a library item: one not downloaded yet begins its download first (the user asked for it), then open runs.
     */
    public static void launchItem(Activity activity, mn.CompositeDisposable subscription, Object item, Function0<Unit> open) {
        if (item instanceof LibraryItem && ((LibraryItem) item).isDownloadable()) {
            ((LibraryItem) item).startDownload();
            ((LibraryItem) item).beginDownload();
        }
        open.invoke();
    }
}
