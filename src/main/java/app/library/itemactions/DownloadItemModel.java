package app.library.itemactions;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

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

    public DownloadItemModel(MyLibraryCatalog catalog) {
        this.catalog = catalog;
        items.c(loadItems());
        disposables.add(EventBus.instance.ofType(MyLibraryCatalog.LibraryChangedEvent.class).k(new UiResultHandler(this, 13)));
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
