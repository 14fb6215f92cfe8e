package sorting;

import java.util.Comparator;

import app.library.LibraryItem;

/** Orders library items for downloading: newest issue first, items without a date last. */
public final class ItemComparator implements Comparator<LibraryItem> {

    @Override
    public int compare(LibraryItem first, LibraryItem second) {
        if (first.date == null || second.date == null) {
            return first.date == null ? (second.date == null ? 0 : 1) : -1;
        }
        return second.date.compareTo(first.date);
    }
}
