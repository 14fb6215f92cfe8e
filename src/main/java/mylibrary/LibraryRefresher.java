package mylibrary;

import app.library.MyLibraryCatalog;

/** Refreshes the library screen whenever the library changes. */
public final class LibraryRefresher {
    public final MyLibraryCatalog catalog;

    public LibraryRefresher(MyLibraryCatalog catalog) {
        this.catalog = catalog;
    }

    /** Loads the library's items again; gives the catalog. */
    public MyLibraryCatalog refresh() {
        catalog.loadItems();
        return catalog;
    }
}
