/*
 * Orders Bundle objects by date via DialogUtils.compareDates, giving the second bundle's date as
 * the first argument.
 */
package app.bundles;

import app.util.DialogUtils;

import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.util.Comparator;

public final class BundleComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return DialogUtils.compareDates(((Bundle) o1).getDate(), ((Bundle) o).getDate());
    }
}
