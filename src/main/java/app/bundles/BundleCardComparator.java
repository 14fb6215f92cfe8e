/*
 * Orders bundle cards by their bundle's date through DialogUtils.compareDates, passing the second
 * card's date as the first argument.
 */
package app.bundles;

import app.bundlecards.BundleCardItem;

import app.util.DialogUtils;

import java.util.Comparator;

public final class BundleCardComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return DialogUtils.compareDates(((BundleCardItem.BundleCard) o1).getBundle().getDate(),
                ((BundleCardItem.BundleCard) o).getBundle().getDate());
    }
}
