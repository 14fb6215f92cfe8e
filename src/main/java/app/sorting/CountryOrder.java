package app.sorting;

import java.util.Comparator;

import app.catalog.CountryInfo;

/**
 * Orders countries by their number of titles, most first.
 */
public final class CountryOrder implements Comparator<CountryInfo> {
    public static final CountryOrder INSTANCE = new CountryOrder();

    @Override
    public int compare(CountryInfo first, CountryInfo second) {
        return Integer.compare(second.count, first.count);
    }
}
