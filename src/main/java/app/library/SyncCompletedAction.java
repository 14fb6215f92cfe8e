package app.library;

import io.reactivex.functions.Action;

/** The sync of every service is done: a new one may start. */
public final class SyncCompletedAction implements Action {
    public static final SyncCompletedAction INSTANCE = new SyncCompletedAction();

    @Override
    public void run() {
        MyLibraryCatalog.isSyncing = false;
    }
}
