package app.library.itemactions;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.core.ServiceLocator;
import app.library.LibraryItem;
import app.library.MyLibraryCatalog;
import app.library2.UiResultHandler;
import bus.EventBus;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The library items that are downloading or waiting to, for the downloads screen. They are read
 * again whenever the library changes.
 */
public final class DownloadItemModel extends ViewModel {
    public final MyLibraryCatalog catalog;
    public final ho.a_2<List<LibraryItem>> items = new ho.a_2<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The download list, sent again when an item's download state changes. */
    public final ho.a_2<List<LibraryItem>> state = items;
    /** The item whose download a progress button shows and controls; null for the downloads list. */
    public LibraryItem item;
    /** The item's download state for its progress button, sent again whenever the list changes. */
    public final ho.a_2<DownloadProgressState> progressUpdates = new ho.a_2<>();

    /** The model of one item's progress button; null when the library has no copy of it. */
    public DownloadItemModel(MyLibraryCatalog catalog, LibraryItem item) {
        this(catalog);
        this.item = item;
        if (item != null) {
            progressUpdates.c(new DownloadProgressState(item));
            // The download manager tells of each step of the item's download.
            disposables.add(ServiceLocator.getInstance().downloadManager.downloadProgress
                    .filter(rowId -> rowId == -1L || rowId == item.rowId)
                    .subscribe(rowId -> progressUpdates.c(new DownloadProgressState(item))));
        }
    }

    public DownloadItemModel(MyLibraryCatalog catalog) {
        this.catalog = catalog;
        items.c(loadItems());
        disposables.add(EventBus.instance.ofType(MyLibraryCatalog.LibraryChangedEvent.class).k(new UiResultHandler(this, 13)));
        disposables.add(items.subscribe(list -> {
            if (item != null) {
                progressUpdates.c(new DownloadProgressState(item));
            }
        }));
    }

    /** The progress button was tapped: a running download pauses, a paused one resumes, any other starts. */
    public void onAction() {
        if (item.isDownloading()) {
            item.suspendDownloading();
        } else if (item.isPaused()) {
            item.resumeDownloading();
        } else if (item.isDownloadable()) {
            item.startDownload();
        }
        progressUpdates.c(new DownloadProgressState(item));
    }

    public List<LibraryItem> loadItems() {
        ArrayList<LibraryItem> downloads = new ArrayList<>();
        for (LibraryItem item : catalog.getItemsSnapshot()) {
            if (item.isDownloading() || item.isPaused()) {
                downloads.add(item);
            }
        }
        return downloads;
    }

    /** The download list after the given item changed state. */
    public List<LibraryItem> buildState(LibraryItem item) {
        return loadItems();
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
