/*
 * Orders elements by a NewspaperBundleInfo date read from each element's field b, passing the
 * second element's date to DialogUtils.compareDates first.
 */
package app.bundles;

import app.util.DialogUtils;

import com.evsanor.pressreader.android.core.catalog.bundles.NewspaperBundleInfo;

import java.util.Comparator;

public final class BundleInfoComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return DialogUtils.compareDates(((NewspaperBundleInfo) ((ko.h_2) o1).b).date,
                ((NewspaperBundleInfo) ((ko.h_2) o).b).date);
    }
}
