package app.sources;

import app.library.LibraryItem;

/** A library item whose download state changed. */
public final class SourceItemEvent {
    public final LibraryItem item;

    public SourceItemEvent(LibraryItem item) {
        this.item = item;
    }
}
