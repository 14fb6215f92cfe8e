/*
 * Orders Bundle objects by date with DialogUtils.compareDates, passing the second bundle's date
 * first.
 */
package app.bundles;

import app.util.DialogUtils;

import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.util.Comparator;

public final class BundleDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return DialogUtils.compareDates(((Bundle) o1).getDate(), ((Bundle) o).getDate());
    }
}
