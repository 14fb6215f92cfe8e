package app.sync;

import java.util.ArrayList;
import java.util.List;

/** The items registered for syncing, kept for the whole run of the app. */
public final class SyncItemRegistry {
    public static final Companion Companion = new Companion();
    private static final SyncItemRegistry instance = new SyncItemRegistry();

    public final List<SyncItem> items = new ArrayList<>();

    public synchronized void add(SyncItem item) {
        items.add(item);
    }

    public static final class Companion {
        public SyncItemRegistry getInstance() {
            return instance;
        }
    }
}
