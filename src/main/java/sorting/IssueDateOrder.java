package sorting;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import java.util.Comparator;

/**
 * Issue dates newest first, so that a page's last date is where the next page ends.
 */
public final class IssueDateOrder {
    public static final Comparator<IssueDateInfo> COMPARATOR = (first, second) -> second.date.compareTo(first.date);

    private IssueDateOrder() {
    }
}
