package sorting;

import java.util.Comparator;

import app.catalog.Newspaper;
import app.database.FilterDatabase;

/** The catalogue's sort orders of newspapers. */
public final class NewspaperComparators {

    /** By title, ignoring case; titles missing come last. */
    public static final class DefaultComparator implements Comparator<Newspaper> {
        @Override
        public int compare(Newspaper a, Newspaper b) {
            if (a.title == null || b.title == null) {
                return a.title == b.title ? 0 : (a.title == null ? 1 : -1);
            }
            return a.title.compareToIgnoreCase(b.title);
        }
    }

    /** Newest latest issue first. */
    public static final class DateComparator implements Comparator<Newspaper> {
        public final FilterDatabase.DateComparator byDate = new FilterDatabase.DateComparator();

        @Override
        public int compare(Newspaper a, Newspaper b) {
            return byDate.compare(a, b);
        }
    }

    /** By the order the catalogue configuration gives the titles. */
    public static final class CustomOrderComparator implements Comparator<Newspaper> {
        @Override
        public int compare(Newspaper a, Newspaper b) {
            return Integer.compare(a.order, b.order);
        }
    }
}
