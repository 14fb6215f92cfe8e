package utils;

import java.io.File;
import java.util.concurrent.Callable;

import app.library.LibraryItem;

/** Makes the library item's folder in the cache folder (named by its issue id) and gives it. */
public final class LibraryItemTask implements Callable<File> {
    public final File cacheDir;
    public final LibraryItem item;

    public LibraryItemTask(File cacheDir, LibraryItem item) {
        this.cacheDir = cacheDir;
        this.item = item;
    }

    @Override
    public File call() {
        File folder = new File(cacheDir, item.issueId);
        folder.mkdirs();
        return folder;
    }
}
