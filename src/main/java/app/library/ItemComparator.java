package app.library;

import java.util.Comparator;

/** Library items by issue date, newest first; items with no date last. */
public final class ItemComparator implements Comparator<LibraryItem> {
    @Override
    public int compare(LibraryItem a, LibraryItem b) {
        if (a.getIssueDate() == null || b.getIssueDate() == null) {
            return a.getIssueDate() == b.getIssueDate() ? 0 : (a.getIssueDate() == null ? 1 : -1);
        }
        return b.getIssueDate().compareTo(a.getIssueDate());
    }
}
