package app.library;

import com.evsanor.pressreader.android.core.Service;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/** Syncs the library with one service, off the caller's thread. */
public final class SyncCallback implements Function<Service, CompletableSource> {
    public final MyLibraryCatalog catalog;
    public final boolean usePending;
    public final int mode;

    public SyncCallback(MyLibraryCatalog catalog, boolean usePending, int mode) {
        this.catalog = catalog;
        this.usePending = usePending;
        this.mode = mode;
    }

    @Override
    public CompletableSource apply(Service service) {
        return Completable.fromAction(() -> catalog.syncWithService(service)).subscribeOn(schedulers.Schedulers.IO);
    }
}
