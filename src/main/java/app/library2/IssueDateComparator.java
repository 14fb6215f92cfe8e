/*
 * Compares two LibraryItems with their arguments swapped in compareValues, which ranks null
 * lowest, so items without an issue date sort last.
 */
package app.library2;

import app.library.LibraryItem;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

// Orders library items by issue date, newest first.
public final class IssueDateComparator<T> implements Comparator {

    @Override
    public final int compare(Object libraryItem, Object libraryItem1) {
        return ComparisonsKt.compareValues(((LibraryItem) libraryItem1).getIssueDate(), ((LibraryItem) libraryItem).getIssueDate());
    }
}
