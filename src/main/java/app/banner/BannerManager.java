package app.banner;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the text views of article rows that show banner text while they are on screen; a row
 * attaches its view when bound and detaches it when recycled.
 */
public final class BannerManager {
    public static final Set<View> attached = Collections.newSetFromMap(new WeakHashMap<>());

    public static void attach(View view) {
        attached.add(view);
    }

    public static void detach(View view) {
        attached.remove(view);
    }
}
